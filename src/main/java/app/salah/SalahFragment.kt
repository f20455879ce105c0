/*
 * Shows a home screen with the next prayer time, a live countdown to it, the saved city and
 * country, menu shortcuts, native ads and a days-left badge. The fragment gets the host
 * MainActivity in onAttach and builds a SalahBinding2 in onCreateView. It then shows the stored
 * prayer times, or asks the activity for a location first and receives the outcome through
 * onResult. showPrayerTimes works out the next prayer by comparing times of day, then passes the
 * label to showNextPrayer and the gap in milliseconds to startCountdown. onResume asks for
 * location and notification permissions and, on Android 12 and above, exact-alarm access.
 */
package app.salah

import views.ViewFinder
import android.Manifest
import android.annotation.SuppressLint
import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.provider.Settings
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import app.prayer.PrayerTimesUtils
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.material.button.MaterialButton
import com.elrorex.tasbeehhcounter.ui.activities.MainActivity
import com.elrorex.tasbih.counter.tasbeehhcounter.R

import app.lansalor.support.AnalyticsHelper
import app.lansalor.support.AppPrefs
import app.lansalor.support.LocationListener2
import app.lansalor.ui2.BooleanCallback
import app.ui.binding.AdLayoutBinding
import app.ui.binding.SalahBinding2
import app.util.PrayerAlarmUtils
import ads.banner.BannerAdUtils
import ads.interstitial.NativeAdManager

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Registers with MainActivity as its location listener in onAttach and is taken off again in
 * onDetach; onResult is the only callback that does work.
 */
class SalahFragment : Fragment(), LocationListener2, BooleanCallback {


    private val calendar = Calendar.getInstance()
    /**
     * Both hold times of day parsed from "hh:mm a" strings, so they fall on the formatter's base
     * day, and only their time parts are compared.
     */
    private lateinit var currentDate: Date
    private lateinit var namazDate: Date
    /**
     * Holds the six prayer labels; it is filled on each showPrayerTimes call so getString runs
     * while the fragment is attached.
     */
    private var levels = ArrayList<String>()

    /**
     * At most one timer runs at a time; startCountdown cancels the old one first and onDestroyView
     * cancels the current one.
     */
    private var countDownTimer: CountDownTimer? = null
    lateinit var binding: SalahBinding2
    /**
     * Stays null when the host is not a MainActivity, and then showPrayerTimes, showNextPrayer and
     * startCountdown all return without doing anything.
     */
    private var mainActivity: MainActivity? = null
    /**
     * Set in onCreateView; showNextPrayer and startCountdown dereference it with !!, so they must
     * run only after the view has been created.
     */
    private var prefs: AppPrefs? = null
    /**
     * Created on first use, which is the loadNativeAds call in onCreateView.
     */
    private val adViewModel: NativeAdManager by lazy { NativeAdManager() }



    /**
     * Registered as a field so it exists before the fragment is started, as
     * registerForActivityResult requires. The result is ignored; onResume opens the settings
     * screen at most once for this fragment instance.
     */
    private val exactAlarmLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    /**
     * Set before the settings screen is launched, so that the onResume that follows the user's
     * return does not open it a second time.
     */
    private var exactAlarmRequested = false

    /**
     * Opens the system screen only when the alarm service reports that exact alarms cannot yet be
     * scheduled; canScheduleExactAlarms exists from API 31, which matches the S check in onResume.
     */
    fun requestExactAlarmPermission() {

        if (context != null) {
            val alarmManager = requireContext().getSystemService(Context.ALARM_SERVICE) as AlarmManager
            if (!alarmManager.canScheduleExactAlarms()) {
                val intent = Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM)
                exactAlarmRequested = true
                exactAlarmLauncher.launch(intent)
            }
        }
    }

    companion object {

        const val INITIAL_STATE = 0
        /**
         * Wraps a time string and sets a RelativeSizeSpan of 1f over characters 0 to 5, so the
         * input needs at least five characters or setSpan throws IndexOutOfBoundsException.
         */
        private fun withSmallPrefix(string: String): SpannableString {
            val spannable = SpannableString(string)
            spannable.setSpan(RelativeSizeSpan(1f), 0, 5, 0)
            return spannable
        }
    }


    /**
     * Called after the activity's location request; on true it redraws the prayer times and on
     * false it shows a short toast, which needs the fragment to be attached for requireContext.
     */
    override fun onResult(isLocationUpdated: Boolean) {
        Log.d("SalahFragment", "onLocationUpdated $isLocationUpdated")
        if (isLocationUpdated) {
            showPrayerTimes()
        } else {
            Toast.makeText(
                requireContext(),
                "location does not updated!",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * No work is needed here; this screen reacts only to onResult.
     */
    override fun onUpdateFinished() {}


    /**
     * Finds the first prayer of the day whose time of day is still ahead, shows it and starts the
     * countdown. For example, at 14:30 with Isha at 20:00, Fajr at 05:00, sunrise at 06:30, Dhuhr
     * at 13:15 and Asr at 16:45, the nested checks pass Fajr, sunrise and Dhuhr and stop at Asr,
     * with a countdown of 2 h 15 min (8,100,000 ms). The city line and the analytics tap are
     * written even when prayerTimes is null.
     */
    @SuppressLint("SetTextI18n")
    fun showPrayerTimes() {
        val activity = mainActivity ?: return
        val prayer = activity.prayerTimes
        if (prayer != null) {
            val timeZone = activity.timeZone
            try {

                // The order of this list is fixed. The branches below pick entries by index: 0
                // Fajr, 1 sunrise, 2 Dhuhr, 3 Asr, 4 Maghrib, 5 Isha.
                levels = arrayListOf(
                    getString(R.string.fajar),
                    getString(R.string.sunrise),
                    getString(R.string.dhuhar),
                    getString(R.string.asar),
                    getString(R.string.maghrib),
                    getString(R.string.isha)
                )
                binding.txtRemainingTime.visibility = View.VISIBLE

                // Round-tripping the current time through the same pattern drops the date, seconds
                // and milliseconds, so both sides of every comparison are whole minutes on the
                // same base day.
                val sdf: DateFormat = SimpleDateFormat("hh:mm a", Locale.US)
                currentDate = sdf.parse(sdf.format(Calendar.getInstance().time))!!

                // Before Isha the next prayer is still today, otherwise it is tomorrow's Fajr
                namazDate = sdf.parse(PrayerTimesUtils.formatTime(prayer.isha(), timeZone))!!
                // Both sides are times of day, so this branch covers the span from midnight up to
                // Isha. Each nested check below advances to the next prayer once the current
                // time has passed the previous one.
                if (currentDate.before(namazDate)) {
                    // Fajr
                    val fajrTime = prayer.fajr()
                    namazDate = sdf.parse(PrayerTimesUtils.formatTime(fajrTime, timeZone))!!
                    if (currentDate.before(namazDate)) {
                        showNextPrayer(levels[0], withSmallPrefix(PrayerTimesUtils.formatTime(fajrTime, timeZone)))
                        // The difference is positive here because this branch is taken only when
                        // currentDate is before namazDate.
                        startCountdown(namazDate.time - currentDate.time)
                        val alarm = Calendar.getInstance()
                        alarm.time = namazDate

                    } else {
                        // Sunrise
                        val sunriseTime = prayer.times[1]
                        namazDate = sdf.parse(PrayerTimesUtils.formatTime(sunriseTime, timeZone))!!
                        if (currentDate.before(namazDate)) {
                            showNextPrayer(levels[1], withSmallPrefix(PrayerTimesUtils.formatTime(sunriseTime, timeZone)))
                            startCountdown(namazDate.time - currentDate.time)
                            val alarm = Calendar.getInstance()
                            alarm.time = namazDate

                        } else {

                            // Dhuhar
                            val dhuhrTime = prayer.dhuhr()
                            namazDate = sdf.parse(PrayerTimesUtils.formatTime(dhuhrTime, timeZone))!!
                            if (currentDate.before(namazDate)) {
                                showNextPrayer(levels[2], withSmallPrefix(PrayerTimesUtils.formatTime(dhuhrTime, timeZone)))
                                startCountdown(namazDate.time - currentDate.time)
                                val alarm = Calendar.getInstance()
                                alarm.time = namazDate
                            } else {
                                // Asar
                                val asrTime = prayer.asr()
                                namazDate = sdf.parse(PrayerTimesUtils.formatTime(asrTime, timeZone))!!
                                if (currentDate.before(namazDate)) {
                                    showNextPrayer(levels[3], withSmallPrefix(PrayerTimesUtils.formatTime(asrTime, timeZone)))
                                    startCountdown(namazDate.time - currentDate.time)
                                    val alarm = Calendar.getInstance()
                                    alarm.time = namazDate

                                } else {
                                    // Maghrib
                                    val maghribTime = prayer.maghrib()
                                    namazDate = sdf.parse(PrayerTimesUtils.formatTime(maghribTime, timeZone))!!
                                    if (currentDate.before(namazDate)) {
                                        showNextPrayer(levels[4], withSmallPrefix(PrayerTimesUtils.formatTime(maghribTime, timeZone)))
                                        startCountdown(namazDate.time - currentDate.time)
                                        val alarm = Calendar.getInstance()
                                        alarm.time = namazDate

                                    } else {
                                        // Isha
                                        val ishaTime = prayer.isha()
                                        // This branch is reached only when the time is past
                                        // Maghrib but, by the outer check, still before Isha, so
                                        // the Isha gap is positive.
                                        namazDate = sdf.parse(PrayerTimesUtils.formatTime(ishaTime, timeZone))!!
                                        showNextPrayer(levels[5], withSmallPrefix(PrayerTimesUtils.formatTime(ishaTime, timeZone)))
                                        startCountdown(namazDate.time - currentDate.time)
                                    }

                                }

                            }

                        }
                    }
                } else {

                    // Fajr (next day)
                    val fajrTime = prayer.fajr()
                    // This path is taken from Isha onward. For example, at 22:00 with Fajr at
                    // 05:00, the countdown is 5 h + 24 h − 22 h = 7 h.
                    namazDate = sdf.parse(PrayerTimesUtils.formatTime(fajrTime, timeZone))!!
                    showNextPrayer(levels[0], withSmallPrefix(PrayerTimesUtils.formatTime(fajrTime, timeZone)))
                    // Tomorrow's Fajr: a day later than the time of day parsed above.
                    startCountdown(namazDate.time + TimeUnit.DAYS.toMillis(1) - currentDate.time)
                    val alarm = Calendar.getInstance()
                    alarm.time = namazDate

                }
            } catch (e: ParseException) {
                e.printStackTrace()
                e.message?.let { Log.d("STTTTTTTT", it) }
            }
        }


        // Joins the stored city and country with a comma and no space.
        val timeTxt1 = BannerAdUtils.getStringPref(requireContext(), "CITY_NAME")
        val timeTxt2 =
            BannerAdUtils.getStringPref(requireContext(), "COUNTRY_NAME")
        binding.tvCityName.text = "$timeTxt1,$timeTxt2"

        AnalyticsHelper.getInstance(activity).logTap("Salah_time_Screen")

    }


    /**
     * Writes the prayer label and its time into the header. When the user is not premium and a
     * network is available, only the title and name text change and the function returns.
     * Otherwise the label goes into txtSalahName, the title shows the greeting string, and txtName
     * shows the stored "savedText" value, or "Momin" when none is stored.
     */
    @SuppressLint("SetTextI18n")
    fun showNextPrayer(namazName: String, time: SpannableString) {
        val textLeftTime = "$namazName $time"



        val activity = mainActivity ?: return
        // The same premium-and-network test is made in startCountdown, so that the header layout
        // and the countdown are decided by one condition.
        val showGreeting = !prefs!!.isUserPremium() && PrayerAlarmUtils.isNetworkAvailable(activity)

        if (showGreeting) {
            binding.txtTitle.text = getString(R.string.upcoming_namaz)
            binding.txtName.text = textLeftTime
            return
        }

        binding.txtSalahName.text = textLeftTime
        binding.txtTitle.text = getString(R.string.assalamualikum)
        binding.txtName.text = prefs?.let { it.prefs.getString("savedText", "Momin") }
    }


    /**
     * Replaces any running countdown with a TimeDisplayTimer for the given number of milliseconds.
     * It returns before cancelling the old timer when the user is not premium and a network is
     * available.
     */
    fun startCountdown(remainingTime: Long) {
        val activity = mainActivity ?: return
        val isPremiumNoNet = !prefs!!.isUserPremium() && PrayerAlarmUtils.isNetworkAvailable(activity)
        if (isPremiumNoNet) return
        // Cancelling first keeps one timer alive even when showPrayerTimes runs again, for example
        // after onResult.
        countDownTimer?.cancel()
        countDownTimer = TimeDisplayTimer(remainingTime, this, 0).start()
    }

    // ----------------------------
    // Menu click listeners
    // ----------------------------
    private fun initMenuListeners() {
        // Each menu view gets its own HomeClickListener, told apart by the index passed with this
        // fragment.
        binding.llRamadan.setOnClickListener(HomeClickListener(this, 0))
        binding.llSalah.setOnClickListener(HomeClickListener(this, 1))
        binding.llCounter.setOnClickListener(HomeClickListener(this, 2))
        binding.llHadees.setOnClickListener(HomeClickListener(this, 3))
        binding.llAnalysis.setOnClickListener(HomeClickListener(this, 4))
        binding.llFreeLansalor.setOnClickListener(HomeClickListener(this, 5))
        binding.imgProfile.setOnClickListener(HomeClickListener(this, 6))
        binding.viewThames.setOnClickListener(HomeClickListener(this, 7))
        binding.viewAnalysis.setOnClickListener(HomeClickListener(this, 8))
    }

    // ----------------------------
    // Fragment lifecycle
    // ----------------------------
    override fun onAttach(context: Context) {
        // Registering here lets the activity's location result reach onResult, including the
        // requestLocation started in onCreateView.
        super.onAttach(context)
        mainActivity = if (context is MainActivity) context else null
        if (mainActivity != null) mainActivity!!.locationListener = this
    }


    /**
     * Inflates the layout, checks that every required view exists and collects the used ones into
     * SalahBinding2. It then wires the menu, creates prefs, starts loading native ads, shows or
     * requests prayer times, and sets the days-left badge.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.fragment_home, container, false)

        // Reports a required view that is missing from the inflated layout
        fun missingView(parent: View, id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))

        // Views that are looked up but not kept are still checked, so a missing ID fails here with
        // its resource name instead of failing later.
        ViewFinder.findChildViewById(R.id.cvBtns, root) as CardView? ?: missingView(root, R.id.cvBtns)
        val flNative = ViewFinder.findChildViewById(R.id.flNative, root) as FrameLayout?
            ?: missingView(root, R.id.flNative)
        ViewFinder.findChildViewById(R.id.imgBtmLine, root) as ImageView? ?: missingView(root, R.id.imgBtmLine)
        val imgProfile = ViewFinder.findChildViewById(R.id.imgProfile, root) as ImageView?
            ?: missingView(root, R.id.imgProfile)
        ViewFinder.findChildViewById(R.id.imgTop, root) as ImageView? ?: missingView(root, R.id.imgTop)
        ViewFinder.findChildViewById(R.id.imgslCard, root) as ImageView? ?: missingView(root, R.id.imgslCard)
        ViewFinder.findChildViewById(R.id.imgslCardAnalytic, root) as ImageView?
            ?: missingView(root, R.id.imgslCardAnalytic)
        val layoutShimmer = ViewFinder.findChildViewById(R.id.layoutShimmer, root)
            ?: missingView(root, R.id.layoutShimmer)

        // Native ad placeholder inside the shimmer layout
        ViewFinder.findChildViewById(R.id.ad_advertiser, layoutShimmer) as TextView?
            ?: missingView(layoutShimmer, R.id.ad_advertiser)
        ViewFinder.findChildViewById(R.id.ad_app_icon, layoutShimmer) as ImageView?
            ?: missingView(layoutShimmer, R.id.ad_app_icon)
        ViewFinder.findChildViewById(R.id.ad_body, layoutShimmer) as TextView?
            ?: missingView(layoutShimmer, R.id.ad_body)
        ViewFinder.findChildViewById(R.id.ad_call_to_action, layoutShimmer) as MaterialButton?
            ?: missingView(layoutShimmer, R.id.ad_call_to_action)
        ViewFinder.findChildViewById(R.id.ad_headline, layoutShimmer) as TextView?
            ?: missingView(layoutShimmer, R.id.ad_headline)
        val adMedia = ViewFinder.findChildViewById(R.id.ad_media, layoutShimmer) as MediaView?
            ?: missingView(layoutShimmer, R.id.ad_media)
        ViewFinder.findChildViewById(R.id.ad_price, layoutShimmer) as TextView?
            ?: missingView(layoutShimmer, R.id.ad_price)
        ViewFinder.findChildViewById(R.id.ad_stars, layoutShimmer) as RatingBar?
            ?: missingView(layoutShimmer, R.id.ad_stars)
        ViewFinder.findChildViewById(R.id.ad_store, layoutShimmer) as TextView?
            ?: missingView(layoutShimmer, R.id.ad_store)
        // The shimmer view serves as the binding's root and as its native container.
        val shimmerContainer = layoutShimmer as ShimmerFrameLayout
        val adLayout = AdLayoutBinding(shimmerContainer, adMedia, shimmerContainer)

        ViewFinder.findChildViewById(R.id.liNameCity, root) as LinearLayout? ?: missingView(root, R.id.liNameCity)
        val llAnalysis = ViewFinder.findChildViewById(R.id.llAnalysis, root) as LinearLayout?
            ?: missingView(root, R.id.llAnalysis)
        val llCounter = ViewFinder.findChildViewById(R.id.llCounter, root) as LinearLayout?
            ?: missingView(root, R.id.llCounter)
        val llFreeLansalor = ViewFinder.findChildViewById(R.id.llFreeLansalor, root) as LinearLayout?
            ?: missingView(root, R.id.llFreeLansalor)
        val llHadees = ViewFinder.findChildViewById(R.id.llHadees, root) as LinearLayout?
            ?: missingView(root, R.id.llHadees)
        val llRamadan = ViewFinder.findChildViewById(R.id.llRamadan, root) as LinearLayout?
            ?: missingView(root, R.id.llRamadan)
        val llSalah = ViewFinder.findChildViewById(R.id.llSalah, root) as LinearLayout?
            ?: missingView(root, R.id.llSalah)
        ViewFinder.findChildViewById(R.id.scrollView, root) as ScrollView? ?: missingView(root, R.id.scrollView)
        val tvCityName = ViewFinder.findChildViewById(R.id.tvCityName, root) as TextView?
            ?: missingView(root, R.id.tvCityName)
        ViewFinder.findChildViewById(R.id.txtAnalytic, root) as TextView? ?: missingView(root, R.id.txtAnalytic)
        ViewFinder.findChildViewById(R.id.txtAnalyticDec, root) as TextView?
            ?: missingView(root, R.id.txtAnalyticDec)
        ViewFinder.findChildViewById(R.id.txtContenue, root) as TextView? ?: missingView(root, R.id.txtContenue)
        ViewFinder.findChildViewById(R.id.txtContenueAnalytic, root) as TextView?
            ?: missingView(root, R.id.txtContenueAnalytic)
        val txtDayLeft = ViewFinder.findChildViewById(R.id.txtDayLeft, root) as TextView?
            ?: missingView(root, R.id.txtDayLeft)
        ViewFinder.findChildViewById(R.id.txtFeature, root) as TextView? ?: missingView(root, R.id.txtFeature)
        ViewFinder.findChildViewById(R.id.txtNFeature, root) as TextView? ?: missingView(root, R.id.txtNFeature)
        val txtName = ViewFinder.findChildViewById(R.id.txtName, root) as TextView?
            ?: missingView(root, R.id.txtName)
        val txtRemainingTime = ViewFinder.findChildViewById(R.id.txtRemainingTime, root) as TextView?
            ?: missingView(root, R.id.txtRemainingTime)
        val txtSalahName = ViewFinder.findChildViewById(R.id.txtSalahName, root) as TextView?
            ?: missingView(root, R.id.txtSalahName)
        ViewFinder.findChildViewById(R.id.txtThem, root) as TextView? ?: missingView(root, R.id.txtThem)
        ViewFinder.findChildViewById(R.id.txtThemeDec, root) as TextView? ?: missingView(root, R.id.txtThemeDec)
        val txtTitle = ViewFinder.findChildViewById(R.id.txtTitle, root) as TextView?
            ?: missingView(root, R.id.txtTitle)
        ViewFinder.findChildViewById(R.id.txtUpCmng, root) as TextView? ?: missingView(root, R.id.txtUpCmng)
        val viewAnalysis = ViewFinder.findChildViewById(R.id.viewAnalysis, root)
            ?: missingView(root, R.id.viewAnalysis)
        val viewThames = ViewFinder.findChildViewById(R.id.viewThames, root)
            ?: missingView(root, R.id.viewThames)

        // The cast assumes the inflated root is a ConstraintLayout; binding has to be assigned
        // before initMenuListeners and showPrayerTimes, which read it.
        binding = SalahBinding2(
            root as ConstraintLayout,
            flNative, imgProfile, adLayout, llAnalysis, llCounter,
            llFreeLansalor, llHadees, llRamadan, llSalah,
            tvCityName, txtDayLeft, txtName, txtRemainingTime, txtSalahName,
            txtTitle, viewAnalysis, viewThames
        )

        initMenuListeners()
        // prefs is created before showPrayerTimes is called below, because showNextPrayer and
        // startCountdown dereference it.
        prefs = activity?.let { AppPrefs(it) }
        // Load native ads
        if (activity != null) {
            // Ads go into flNative, and the shimmer container is passed alongside it.
            adViewModel.loadNativeAds(
                requireActivity(),
                binding.flNative,
                binding.layoutShimmer.shimmerContainerNative
            )

        }

        // Show salah times
        mainActivity?.let {
            // When no prayer times exist yet, requestLocation is called, and the result later
            // comes back through onResult.
            if (it.prayerTimes != null) {
                showPrayerTimes()
            } else {
                it.requestLocation()
            }
        }
        // endDate is March 1 of the current year at the current time of day, since getInstance
        // keeps the hour, minute and second.
        val endDate = Calendar.getInstance()
        endDate[Calendar.MONTH] = Calendar.MARCH
        endDate[Calendar.DAY_OF_MONTH] = 1
        endDate[Calendar.YEAR] = Calendar.getInstance()[Calendar.YEAR]

        val currentDate = Calendar.getInstance()
        var textLeftDay = ""
        // The badge is shown only up to March 1; after that date it is hidden until the year rolls
        // over.
        if (!currentDate.after(endDate) && currentDate != endDate) {
            // Integer division truncates partial days. For example, on February 27 the gap is 2 ×
            // 86,400,000 ms, which shows "2d left".
            val daysleft = ((endDate.timeInMillis - currentDate.timeInMillis) / (1000 * 60 * 60 * 24)).toInt()

            textLeftDay = "${daysleft}d left"
        }
        if (textLeftDay.isEmpty()) {
            binding.txtDayLeft.visibility = View.GONE
        } else {
            binding.txtDayLeft.text = textLeftDay
            binding.txtDayLeft.visibility = View.VISIBLE
        }


        return binding.root
    }

    /**
     * Runs the mirror steps of onAttach and onResume: it clears the listener and hides the bottom
     * menu.
     */
    override fun onDetach() {
        super.onDetach()
        val activity = activity ?: return
        if (activity is MainActivity) {
            // The screen shown next may have registered itself already.
            if (activity.locationListener === this) activity.locationListener = null
            // onResume makes the menu visible again when this screen comes back.
            activity.binding.includeLayout.bottomMenu.visibility = View.GONE

        }
    }

    /**
     * Shows the activity's bottom menu; the cast throws if the host is not a MainActivity. It then
     * requests any missing permissions.
     */
    override fun onResume() {
        super.onResume()
        if (activity != null) {

            val mainActivity = activity as MainActivity
            mainActivity.binding.includeLayout.bottomMenu.visibility = View.VISIBLE
        }
        // On Android 13 (API 33) and above, we need POST_NOTIFICATIONS as well.
        val granted: Boolean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PrayerAlarmUtils.requestMissingPermissions(
                requireActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.POST_NOTIFICATIONS
            )
        } else {
            PrayerAlarmUtils.requestMissingPermissions(
                requireActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        }

        // For devices Android 12 (S) and above, request exact alarm permission via launcher.
        if (granted && !exactAlarmRequested && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Runs only while permissions are granted, at most once per fragment instance, and on
            // API 31 or above, where the exact-alarm settings action exists.
            requestExactAlarmPermission()
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        // Stops the timer so that it does not keep ticking into views that have been destroyed.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroyView()
    }

}
