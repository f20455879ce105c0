/*
 * Builds a settings screen by inflating its layout by hand, checking that every required child
 * view exists, and wrapping those views in a DashboardBinding that is held only between
 * onCreateView and onDestroyView. Row clicks either go to the hosting MainActivity (fragment
 * replacement, premium navigation, back handling) or start outside activities: a WebViewActivity,
 * a plain-text share chooser, and a store listing reached from a custom rating dialog. onResume
 * and onPause hide and show the host's bottom menu, so it is visible only while this fragment is
 * resumed. The code assumes the host is MainActivity; each cast to it throws otherwise.
 */
package app.salah

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import app.lansalor.support.AppUiUtils
import app.ui.binding.DashboardBinding
import app.ui.binding.MainActivityBinding
import app.ui.binding.SearchHeaderBinding
import app.util.PrayerAlarmUtils
import com.elrorex.tasbeehhcounter.ui.activities.MainActivity
import com.elrorex.tasbeehhcounter.ui.activities.PremiumActivity
import com.elrorex.tasbih.counter.tasbeehhcounter.R

/**
 * Fragment whose view tree is rebuilt on each onCreateView, so every listener below is attached
 * again to the new views each time.
 */
class SettingsFragment : Fragment() {

    /**
     * Nullable backing field: assigned in onCreateView and cleared in onDestroyView so the
     * fragment stops holding the old view tree once it is destroyed.
     */
    private var _binding: DashboardBinding? = null
    /**
     * Non-null accessor with !!, so it throws NullPointerException if read before onCreateView or
     * after onDestroyView.
     */
    private val binding get() = _binding!!

    @SuppressLint("MissingInflatedId")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_settings_updated, container, false)

        // Each lookup ends in an elvis throw naming the missing resource, so a layout without one
        // of these ids fails here at inflation instead of later inside a click handler.
        val clHadees = view.findViewById<ConstraintLayout>(R.id.clHadees) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.clHadees))
        val clInfo = view.findViewById<ConstraintLayout>(R.id.clInfo) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.clInfo))
        val clLang = view.findViewById<ConstraintLayout>(R.id.clLang) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.clLang))
        val clPremium = view.findViewById<ConstraintLayout>(R.id.clPremium) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.clPremium))
        val clPrivacyPolicy = view.findViewById<ConstraintLayout>(R.id.clPrivacyPolicy) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.clPrivacyPolicy))
        val clRateUs = view.findViewById<ConstraintLayout>(R.id.clRateUs) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.clRateUs))
        val clShare = view.findViewById<ConstraintLayout>(R.id.clShare) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.clShare))
        val cvHadees = view.findViewById<androidx.cardview.widget.CardView>(R.id.cvHadees) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.cvHadees))
        val cvPremium = view.findViewById<androidx.cardview.widget.CardView>(R.id.cvPremium) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.cvPremium))
        val imgBack = view.findViewById<ImageView>(R.id.imgBack) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.imgBack))
        val imgForward = view.findViewById<ImageView>(R.id.imgForward) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.imgForward))
        val imgHadees = view.findViewById<ImageView>(R.id.imgHadees) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.imgHadees))
        val imgInfo = view.findViewById<ImageView>(R.id.imgInfo) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.imgInfo))
        val imgLang = view.findViewById<ImageView>(R.id.imgLang) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.imgLang))
        val imgPremiumuLansalor = view.findViewById<ImageView>(R.id.imgPremiumuLansalor) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.imgPremiumuLansalor))
        val imgPrivacy = view.findViewById<ImageView>(R.id.imgPrivacy) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.imgPrivacy))
        val imgRateUs = view.findViewById<ImageView>(R.id.imgRateUs) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.imgRateUs))
        val imgShare = view.findViewById<ImageView>(R.id.imgShare) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.imgShare))
        val llToolbar = view.findViewById<LinearLayout>(R.id.llToolbar) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.llToolbar))
        val tvAchievements = view.findViewById<TextView>(R.id.tvAchievements) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvAchievements))
        val tvEnjoy = view.findViewById<TextView>(R.id.tvEnjoy) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvEnjoy))
        val tvHadees = view.findViewById<TextView>(R.id.tvHadees) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvHadees))
        val tvInfo = view.findViewById<TextView>(R.id.tvInfo) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvInfo))
        val tvLang = view.findViewById<TextView>(R.id.tvLang) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvLang))
        val tvPrivacy = view.findViewById<TextView>(R.id.tvPrivacy) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvPrivacy))
        val tvRate = view.findViewById<TextView>(R.id.tvRate) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvRate))
        val tvRemoveAds = view.findViewById<TextView>(R.id.tvRemoveAds) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvRemoveAds))
        val tvShare = view.findViewById<TextView>(R.id.tvShare) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvShare))

        // The root is cast to ConstraintLayout, so changing the root type of
        // fragment_settings_updated makes this throw ClassCastException. The arguments are
        // positional, so their order must match DashboardBinding's constructor.
        _binding =  DashboardBinding(
            view as ConstraintLayout,
            clHadees,
            clInfo,
            clLang,
            clPremium,
            clPrivacyPolicy,
            clRateUs,
            clShare,
            cvHadees,
            cvPremium,
            imgBack,
            imgForward,
            imgHadees,
            imgInfo,
            imgLang,
            imgPremiumuLansalor,
            imgPrivacy,
            imgRateUs,
            imgShare,
            tvAchievements,
            tvEnjoy,
            tvHadees,
            tvLang,
            tvPrivacy,
            tvShare
        )
        // The back arrow hands control to the host activity's own back handling instead of popping
        // this fragment directly.
        imgBack.setOnClickListener {
            requireActivity().onBackPressed()
        }
        // Passes 2 and true to the host's replaceFragment; the cast throws if the fragment is ever
        // hosted by another activity.
        clInfo.setOnClickListener({
            (activity as MainActivity).replaceFragment(2,true)
        })
        clPremium.setOnClickListener {
            // Low-RAM devices get a toast and never reach the premium screen.
            if(((activity)as MainActivity).isLowram){
                // Shown instead of navigating; the message text is fixed here, not taken from
                // string resources.
                AppUiUtils.showtoast(requireActivity(), "low RAM device not support")
            }else{
                // Through the main screen's navigation (its interstitial, then the screen).
                (activity as MainActivity).navigate(Intent(requireContext(), PremiumActivity::class.java))
            }
        }
        clLang.setOnClickListener {
        }
        clPrivacyPolicy.setOnClickListener {
            // The extra key "URL" must match the key WebViewActivity reads, so renaming it here
            // alone breaks the handoff.
            startActivity(Intent(requireContext(), WebViewActivity::class.java)
                .putExtra("URL", "https://www.google.com/policies/privacy/"))
        }
        // Registered through PrayerAlarmUtils instead of a plain setOnClickListener;
        // requireContext throws if the fragment has been detached by the time the click runs.
        PrayerAlarmUtils.setDebouncedClickListener(clShare) {
            val context = requireContext()

            // Custom text to share
            val shareText = "Check out this awesome app: ${"https://play.google.com/store/apps/details?id=${context.packageName}"}"

            // Create the intent for sharing text
            val sendIntent = Intent().apply {
                // ACTION_SEND with type text/plain limits the chooser to apps that accept plain
                // text, and createChooser makes the picker appear on every tap.
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, shareText)
                type = "text/plain"
            }

            // Start the share activity
            context.startActivity(Intent.createChooser(sendIntent, "Share via"))
        }


        // Each tap inflates a new dialog view and builds a new binding and Dialog, so nothing from
        // an earlier dialog is reused.
        PrayerAlarmUtils.setDebouncedClickListener(clRateUs) {
            val context = requireContext()

            // Inflate the custom dialog layout
            val dialogView = LayoutInflater.from(context).inflate(R.layout.rate_us_dialogue_layout, null, false)
            // Same elvis pattern as the fragment layout, applied to rate_us_dialogue_layout.
            val appCompatImageView = dialogView.findViewById<AppCompatImageView>(R.id.appCompatImageView) ?: throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(R.id.appCompatImageView))
            val buttonCancel = dialogView.findViewById<Button>(R.id.buttonCancel) ?: throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(R.id.buttonCancel))
            val buttonRateNow = dialogView.findViewById<Button>(R.id.buttonRateNow) ?: throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(R.id.buttonRateNow))
            val cardview = dialogView.findViewById<CardView>(R.id.cardview) ?: throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(R.id.cardview))
            // cltop and linearLayout are looked up only to prove they exist; their results are not
            // kept.
            dialogView.findViewById<ConstraintLayout>(R.id.cltop) ?: throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(R.id.cltop))
            dialogView.findViewById<LinearLayout>(R.id.linearLayout) ?: throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(R.id.linearLayout))
            val ratingBAr = dialogView.findViewById<RatingBar>(R.id.ratingBAr) ?: throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(R.id.ratingBAr))
            val tvExperience = dialogView.findViewById<TextView>(R.id.tvExperience) ?: throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(R.id.tvExperience))
            // The dialog root is cast to ConstraintLayout and passed positionally with the other
            // views; its root becomes the dialog's content below.
            val dialogBinding = SearchHeaderBinding(
                dialogView as ConstraintLayout,
                appCompatImageView,
                buttonCancel,
                buttonRateNow,
                cardview,
                ratingBAr,
                tvExperience
            )

            // Create the dialog
            val dialog = Dialog(context).apply {
                // A transparent window background lets the layout's own card shape show instead of
                // the default dialog frame.
                if (window != null) {
                    window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                }
                // Must run before setContentView; requesting a window feature after content is
                // added makes Android throw.
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                setContentView(dialogBinding.root)
                // The dialog is shown before its buttons get listeners; this is fine because both
                // happen in the same main-thread click callback, before any button tap can be
                // handled.
                create()
                show()
            }

            // Set default rating
            ratingBAr.numStars = 5

            // Set button listeners
            buttonCancel.setOnClickListener {
                dialog.dismiss()
            }

            // The dialog is dismissed first, then the market: scheme is tried; if no installed app
            // handles it, ActivityNotFoundException falls through to the https store page for a
            // browser.
            buttonRateNow.setOnClickListener {
                dialog.dismiss()
                try {
                    val marketIntent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=${context.packageName}")
                    )
                    // Uses the fragment's startActivity, captured in the lambda, so the fragment
                    // must still be attached when the button is tapped.
                    startActivity(marketIntent)
                } catch (e: ActivityNotFoundException) {
                    val playStoreIntent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=${context.packageName}")
                    )
                    startActivity(playStoreIntent)
                }
            }
        }

        cvHadees.setOnClickListener {
        }

        // Same view object inflated above, now reached through the binding.
        return binding.root
    }

    /**
     * Hides the host's bottom menu whenever this fragment pauses, for example when another screen
     * is opened from here.
     */
    override fun onPause() {
        super.onPause()
        // The null check skips the update when the fragment is not attached; after it passes,
        // requireActivity does not throw.
        if (activity != null) {
            (requireActivity() as MainActivity).let {
                (it.lazyBinding.value as MainActivityBinding).includeLayout.bottomMenu.visibility= View.GONE
            }
        }
    }

    /**
     * Shows the bottom menu again on resume; together with onPause this keeps the menu tied to
     * this fragment's resumed state.
     */
    override fun onResume() {
        super.onResume()
        if (activity != null) {
            (requireActivity() as MainActivity).let {
                (it.lazyBinding.value as MainActivityBinding).includeLayout.bottomMenu.visibility= View.VISIBLE
            }
        }

    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing after super.onDestroyView ends the window in which binding may be read; the
        // fields are rebuilt on the next onCreateView.
        _binding = null
    }

    companion object {
        // Constants
        const val DEFAULT_CODE = 0
    }


}
