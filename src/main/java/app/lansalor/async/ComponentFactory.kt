package app.lansalor.async

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import app.ads.nativead.NativeAdLoader
import app.ads2.NativeAdPreloader
import app.onboarding3.OnboardingPageItem
import app.ui.binding.HadeesBinding
import com.airbnb.lottie.LottieAnimationView
import com.elrorex.tasbeehhcounter.ui.activities.HadeesActivity
import com.elrorex.tasbih.counter.tasbeehhcounter.R
import com.google.android.material.tabs.TabLayout
import onboarding.BaseNativeAdFragment
import onboarding.BaseOnboardingFragment
import onboarding.OnboardingPagerActivity
import kotlin.jvm.functions.Function0

/**
 * Shared lazy initializer: [kind] selects which value is produced for [target]. The kinds whose
 * owners are not built yet wait in unbuilt/app/lansalor/async/ComponentFactory.kt.
 */
class ComponentFactory(@JvmField val target: Any, @JvmField val kind: Int) : Function0<Any?> {
    /**
     * Both branches look up the page entry at the fragment's own index in the parent activity, so
     * the fragment's position must match its entry in pages.
     */
    fun getOnboardingPage(): NativeAdLoader? {
        return when (kind) {
            6 -> {
                val base = target as BaseOnboardingFragment
                val activity = base.parentOnboarding as OnboardingPagerActivity
                val adapter = activity.pagerAdapter
                val helper = (adapter.pages[activity.indexOfChild(base)] as OnboardingPageItem).nativeAdHelper
                // Kind 6 returns the page's helper as is, which may be null.
                helper
            }
            else -> {
                val base = target as BaseNativeAdFragment
                val activity = base.parentOnboarding as OnboardingPagerActivity
                val adapter = activity.pagerAdapter
                val helper = (adapter.pages[activity.indexOfChild(base)] as OnboardingPageItem).nativeAdHelper
                // Kind 7 never returns null. It falls back to a view the fragment builds itself
                // when the page has no helper.
                helper ?: base.createAdView()
            }
        }
    }

    /**
     * Each kind casts target to one fixed type, so pairing a kind with the wrong target fails with
     * ClassCastException when the value is first requested.
     */
    override fun invoke(): Any? {
        return when (kind) {
            // A high-floor config supplies two ad unit ids to one loader, while any other config
            // uses its single adId. Both take the same limit from the config.
            4 -> NativeAdPreloader.loaderFor((target as NativeAdLoader).config)
            6 -> getOnboardingPage()
            7 -> getOnboardingPage()
            19 -> {
                val inflater = (target as HadeesActivity).getLayoutInflater()
                val view = inflater.inflate(R.layout.activity_hadees, null as ViewGroup?, false)
                val cardview = view.findViewById<CardView>(R.id.cardview) ?: missingView(R.id.cardview, view)
                val framlayoutAdHAdees = view.findViewById<FrameLayout>(R.id.framlayoutAdHAdees) ?: missingView(R.id.framlayoutAdHAdees, view)
                val imgBackArrowHadees = view.findViewById<ImageView>(R.id.imgBackArrowHadees) ?: missingView(R.id.imgBackArrowHadees, view)
                val imgPrimiumGraph = view.findViewById<LottieAnimationView>(R.id.imgPrimiumGraph) ?: missingView(R.id.imgPrimiumGraph, view)
                val tabLayout = view.findViewById<TabLayout>(R.id.tabLayout) ?: missingView(R.id.tabLayout, view)
                val tvHadees = view.findViewById<TextView>(R.id.tvHadees) ?: missingView(R.id.tvHadees, view)
                val viewPAger = view.findViewById<ViewPager>(R.id.viewPAger) ?: missingView(R.id.viewPAger, view)
                // The layout's root must be a ConstraintLayout, else ClassCastException.
                val constraintLayout = view as ConstraintLayout
                HadeesBinding(constraintLayout, framlayoutAdHAdees, imgBackArrowHadees, imgPrimiumGraph, tabLayout, viewPAger)
            }
            else -> throw IllegalArgumentException("No value for kind $kind")
        }
    }

    /**
     * The return type Nothing lets a call sit on the right of ?: and still give the lookup a
     * non-null type. The message uses the full resource name in the form package:id/name instead
     * of the raw int. An id unknown to the resources makes getResourceName throw
     * Resources.NotFoundException instead.
     */
    private fun missingView(id: Int, root: View): Nothing {
        val resName = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resName")
    }
}
