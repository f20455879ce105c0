/*
 * Shows one day's six prayer times in a list, the next prayer with a live countdown, and lets the
 * user step the list to other days. Times come from the host MainActivity's prayerTimes:
 * onCreateView either renders them at once or asks the host for a location, and onResult renders
 * once the host reports success. shiftDate moves dayOffset, computes times for that day through
 * PrayerTimesUtils and writes them into the six existing rows, so updatePrayerTimes or
 * showPlaceholderTimes must have filled the list first. One countdown timer runs at a time and
 * stops when the view is destroyed.
 */
package app.salah

import android.Manifest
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
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.prayer.PrayerItem
import app.prayer.PrayerTimes
import app.prayer.PrayerTimesUtils
import app.state.DateInfo
import app.lansalor.support.AnalyticsHelper
import app.lansalor.support.AppUiUtils
import app.lansalor.support.LocationListener2
import app.lansalor.ui.SalahTimeAdapter
import app.lansalor.ui2.BooleanCallback
import app.ui.binding.SalahBinding
import app.util.PrayerAlarmUtils
import ads.banner.BannerAdUtils
import com.elrorex.tasbeehhcounter.ui.activities.MainActivity
import com.elrorex.tasbih.counter.tasbeehhcounter.R
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * While attached, the fragment is the host's location listener, and onResult is the callback that
 * triggers a redraw after a location update.
 */
class SalahFragment2 : Fragment(), LocationListener2, BooleanCallback {

    /**
     * Display names for the rows. Their order must match the time slots zipped with them in
     * updatePrayerTimes and the indexes written by bindPrayerTimes.
     */
    private val prayerNames = listOf(
        "Fajr", "Shuruq", "Dhuhr", "Asr", "Maghrib", "Isha"
    )

    private var countDownTimer: CountDownTimer? = null

    /**
     * Set once the settings screen has been launched, so each fragment instance sends the user to
     * the exact alarm settings at most once, even though onResume runs many times.
     */
    private var exactAlarmRequested = false

    /**
     * Registered in a property initializer because the Activity Result API needs registration
     * before the fragment is created. The empty callback means the returned result is not used.
     */
    private val exactAlarmLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { }

    companion object {
        const val DEFAULT_OFFSET = 0

        // Helper method for span creation
        fun applyTimeSpan(time: String): SpannableString {
            val spannable = SpannableString(time)
            spannable.setSpan(
                RelativeSizeSpan(1f),
                0, 5, 0
            )
            return spannable
        }
    }

    lateinit var binding: SalahBinding
    /**
     * Holds six rows in a fixed order once filled. updatePrayerTimes and showPlaceholderTimes
     * replace the whole list, and bindPrayerTimes edits it in place.
     */
    private var prayerItems = ArrayList<PrayerItem>()
    private var prayerAdapter: SalahTimeAdapter? = null
    /**
     * Number of days from today for the day shown by shiftDate. Zero is today and negative values
     * are past days.
     */
    private var dayOffset = 0  // Track the current day offset
    /**
     * Set by updatePrayerTimes to the upcoming prayer's time of day, parsed on the same base date
     * as currentDate so the two can be subtracted.
     */
    private lateinit var namazDate: Date
    private lateinit var currentDate: Date
    /**
     * Holds the date last computed by getShiftedDate, which shiftDate prints as the Gregorian
     * date.
     */
    private var calendar = Calendar.getInstance()
    /**
     * Null when the fragment is attached to any other activity; most screen logic then falls back
     * to placeholders or does nothing.
     */
    private var hostActivity: MainActivity? = null

    /**
     * The host calls this with the outcome of a location update. On success the screen is rebuilt
     * from the host's fresh prayerTimes.
     */
    override fun onResult(it: Boolean) {
        Log.d("SalahFragment", "onLocationUpdated $it")
        if (it) {
            updatePrayerTimes()
        } else {
            Toast.makeText(
                requireContext(),
                "location does not updated!",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Moves the shown day by `by` days and reloads times for that day. For example, at offset 0,
     * shiftDate(1) sets the offset to 1 and getShiftedDate returns tomorrow. Any failure inside
     * the try, including a null location hitting the !! below, is logged and the offset change is
     * undone, so dayOffset keeps matching the list.
     */
    fun shiftDate(by: Int) {
        dayOffset += by
        val location = hostActivity?.currentLocation
        // Starts empty and is filled only when the preference key exists.
        var country: String? = ""
        hostActivity?.let {
            try {
                requireContext()?.let { context ->
                    try {
                        val sharedPreferences = context.getSharedPreferences("lansalor_counter_prefs", Context.MODE_PRIVATE)
                        try {
                            if (sharedPreferences.contains("COUNTRY_NAME")) {
                                country = sharedPreferences.getString("COUNTRY_NAME", "")
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } catch (e: Exception) {

                    }
                }

                // Ensure country is not null before proceeding
                if (country != null) {
                    // getShiftedDate also replaces the calendar field, which the date label below
                    // reads.
                    val bindData = PrayerTimesUtils.getPrayerTimesForDate(
                        getShiftedDate(),
                        location!!.latitude,
                        location.longitude,
                        country
                    )
                    // bindPrayerTimes writes to six rows by index, so it relies on prayerItems
                    // having been filled earlier.
                    bindPrayerTimes(bindData)
                } else {
                    Log.e("SalahFragment", "Country name is not available")
                }
            } catch (e: Exception) {
                Log.e("SalahFragment", "Error fetching next day's data", e)
                // Rolling back the offset and calling getShiftedDate again resets the calendar
                // field, so the label below shows the day that is still on screen.
                dayOffset -= by
                getShiftedDate()
            }
        } ?: Log.e("SalahFragment", "Location is null")

        AppUiUtils.shapeOptions
        // Runs on every path, failures included, and shows whatever day the calendar field holds
        // at that point.
        binding.tvGregorianDate.apply {
            val calendarObj: Calendar = calendar
            try {
                val sdf = SimpleDateFormat("d MMMM, yyyy", Locale.getDefault())
                setText(sdf.format(calendarObj.getTime()))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * canScheduleExactAlarms exists only from Android 12, which is why onResume calls this method
     * only on S and later. When exact alarms are not allowed, it opens the system page once. A
     * detached fragment returns early.
     */
    private fun requestExactAlarmPermission() {
        val context = context ?: return
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        if (!alarmManager.canScheduleExactAlarms() && !exactAlarmRequested) {
            exactAlarmRequested = true
            val intent = Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM)
            exactAlarmLauncher.launch(intent)
        }
    }

    // Placeholder times shown until real ones are available
    private fun showPlaceholderTimes() {
        // Six rows with a dash time and the same icon, so the list is not empty and
        // bindPrayerTimes has rows to write into before real times arrive.
        val placeholderNames = listOf(
            getString(R.string.fajar),
            getString(R.string.sunrise),
            getString(R.string.dhuhar),
            getString(R.string.asar),
            getString(R.string.maghrib),
            getString(R.string.isha)
        )

        prayerItems = ArrayList((placeholderNames.map { name ->
            PrayerItem(
                time = "--/--",
                name = name,
                icon = R.drawable.ic_tc_salah_fajar,
            )
        }))

        setupAdapter()
    }

    /**
     * Rebuilds the list from the host's prayerTimes and picks the next prayer for the header and
     * the countdown. With no host, or no prayerTimes yet, placeholders are shown instead.
     */
    private fun updatePrayerTimes() {
        hostActivity?.let { mainActivity ->
            mainActivity.prayerTimes?.let { prayerTimes ->
                val timeZone = mainActivity.timeZone
                // The second slot is read by index. This order must line up with prayerNames.
                val timeSlots = listOf(
                    prayerTimes.fajr(),
                    prayerTimes.times[1],
                    prayerTimes.dhuhr(),
                    prayerTimes.asr(),
                    prayerTimes.maghrib(),
                    prayerTimes.isha()
                )

                // Pair each prayer name with its time slot
                prayerItems = ArrayList(prayerNames.zip(timeSlots) { name, time ->
                    PrayerItem(time.toString(), name, 0)
                })
                setupAdapter()

                var currentTime: Date? = null
                binding.txtRemainingTime.visibility = View.VISIBLE

                try {
                    val sdf = SimpleDateFormat("hh:mm a", Locale.US)
                    // Formatting now as "hh:mm a" and parsing it back keeps only the hour and
                    // minute on the parser's base date. Every parsed prayer time gets the same
                    // base, so before() compares clock times only, and seconds are dropped.
                    currentTime = sdf.parse(sdf.format(Calendar.getInstance().time))!!
                    currentDate = currentTime
                    val ishaTime = prayerTimes.isha().toString()
                    namazDate = sdf.parse(PrayerTimesUtils.formatTime(ishaTime, timeZone))

                    // Before Isha, Fajr, Dhuhr, Asr, Maghrib and Isha are checked in order, and
                    // the first one still ahead is shown; Shuruq is never picked. Example: at
                    // 14:00 with Dhuhr at 12:30 and Asr at 15:45, Fajr and Dhuhr have passed, so
                    // Asr is shown with a countdown of 1h45m.
                    if (currentTime.before(namazDate)) {
                        val fajarTime = prayerTimes.fajr().toString()
                        namazDate = sdf.parse(PrayerTimesUtils.formatTime(fajarTime, timeZone))
                        if (currentTime.before(namazDate)) {
                            binding.tvTimeCurrent.setText(
                                applyTimeSpan(
                                    PrayerTimesUtils.formatTime(
                                        fajarTime,
                                        timeZone
                                    )
                                )
                            )
                            binding.tvNamazName.setText(R.string.fajar)
                            // Subtracting two times on the same base date gives the wait in
                            // milliseconds; 05:00 minus 04:10 gives 3,000,000.
                            startCountdown(namazDate.time - currentTime.time)
                            val calendar = Calendar.getInstance()
                            calendar.time = namazDate
                        } else {
                            val zwaalTime = prayerTimes.dhuhr().toString()
                            namazDate = sdf.parse(PrayerTimesUtils.formatTime(zwaalTime, timeZone))
                            if (currentTime.before(namazDate)) {
                                binding.tvTimeCurrent.setText(
                                    applyTimeSpan(
                                        PrayerTimesUtils.formatTime(
                                            zwaalTime,
                                            timeZone
                                        )
                                    )
                                )
                                binding.tvNamazName.setText(R.string.dhuhar)
                                startCountdown(namazDate.time - currentTime.time)
                                val calendar = Calendar.getInstance()
                                calendar.time = namazDate
                            } else {
                                val zuharTime = prayerTimes.asr().toString()
                                namazDate = sdf.parse(PrayerTimesUtils.formatTime(zuharTime, timeZone))
                                if (currentTime.before(namazDate)) {
                                    binding.tvTimeCurrent.setText(
                                        applyTimeSpan(
                                            PrayerTimesUtils.formatTime(
                                                zuharTime,
                                                timeZone
                                            )
                                        )
                                    )
                                    binding.tvNamazName.setText(R.string.asar)
                                    startCountdown(namazDate.time - currentTime.time)
                                    val calendar = Calendar.getInstance()
                                    calendar.time = namazDate
                                } else {
                                    val ishraqTime = prayerTimes.maghrib().toString()
                                    namazDate = sdf.parse(PrayerTimesUtils.formatTime(ishraqTime, timeZone))
                                    if (currentTime.before(namazDate)) {
                                        binding.tvTimeCurrent.setText(
                                            applyTimeSpan(
                                                PrayerTimesUtils.formatTime(
                                                    ishraqTime,
                                                    timeZone
                                                )
                                            )
                                        )
                                        startCountdown(namazDate.time - currentTime.time)
                                        binding.tvNamazName.setText(R.string.maghrib)
                                        val calendar = Calendar.getInstance()
                                        calendar.time = namazDate
                                    } else {
                                        val asarTime = prayerTimes.isha().toString()
                                        namazDate = sdf.parse(PrayerTimesUtils.formatTime(asarTime, timeZone))
                                        if (currentTime.before(namazDate)) {
                                            binding.tvTimeCurrent.setText(
                                                applyTimeSpan(
                                                    PrayerTimesUtils.formatTime(
                                                        asarTime,
                                                        timeZone
                                                    )
                                                )
                                            )
                                            binding.tvNamazName.setText(getString(R.string.isha))
                                            startCountdown(namazDate.time - currentTime.time)
                                            val calendar = Calendar.getInstance()
                                            calendar.time = namazDate
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // Past Isha: the next prayer is Fajr
                        val fajarTime = prayerTimes.fajr().toString()
                        // At exactly Isha's minute before() is false, so this branch covers that
                        // minute as well. Example: at 22:00 with Fajr at 05:00, 05:00 plus 24h
                        // minus 22:00 gives a wait of 7 hours.
                        namazDate = sdf.parse(PrayerTimesUtils.formatTime(fajarTime, timeZone))
                        binding.tvTimeCurrent.setText(
                            applyTimeSpan(
                                PrayerTimesUtils.formatTime(
                                    fajarTime,
                                    timeZone
                                )
                            )
                        )
                        binding.tvNamazName.setText(getString(R.string.fajar))
                        // Tomorrow's Fajr: a day later than the time of day parsed above.
                        startCountdown(namazDate.time + TimeUnit.DAYS.toMillis(1) - currentTime.time)
                        val calendar = Calendar.getInstance()
                        calendar.time = namazDate
                    }
                } catch (e: ParseException) {
                    e.printStackTrace()
                    e.message?.let { Log.d("STTTTTTTT", it) }
                }
                // Makes the inner let yield Unit instead of null, so the elvis below does not show
                // placeholders over real times.
                Unit
            } ?: showPlaceholderTimes()
            // City label as "city,country" from stored preferences. It is set whether or not times
            // were available.
            binding.tvCityName.text = StringBuilder(BannerAdUtils.getStringPref(requireContext(), "CITY_NAME")).append(",")
                .append(BannerAdUtils.getStringPref(requireContext(), "COUNTRY_NAME")).toString()
            AnalyticsHelper.getInstance(mainActivity).logTap("Salah_time_Screen")
        } ?: showPlaceholderTimes()
    }

    /**
     * Cancels any running timer first, so two timers never write to the same views. The timer is
     * given this fragment so it can update the screen.
     */
    private fun startCountdown(millisInFuture: Long) {
        countDownTimer?.cancel()
        countDownTimer = TimeDisplayTimer(millisInFuture, this, 1).apply {
            start()
        }
    }

    /**
     * Builds a new adapter over the current list on each call, whereas bindPrayerTimes only
     * refreshes the existing one.
     */
    private fun setupAdapter() {
        prayerAdapter = SalahTimeAdapter(
            requireContext(),
            hostActivity?.timeZone ?: "",
            prayerItems
        )
        binding.listSalah.adapter = prayerAdapter
    }

    /**
     * Writes rows 0 to 5 by index, in the order of prayerNames. With fewer than six rows it
     * throws, and shiftDate catches that and rolls back the offset.
     */
    private fun bindPrayerTimes(prayerTimes: PrayerTimes) {
        prayerItems[0].time = prayerTimes.fajr().toString()
        prayerItems[1].time = prayerTimes.times[1].toString()
        prayerItems[2].time = prayerTimes.dhuhr().toString()
        prayerItems[3].time = prayerTimes.asr().toString()
        prayerItems[4].time = prayerTimes.maghrib().toString()
        prayerItems[5].time = prayerTimes.isha().toString()
        prayerAdapter?.notifyDataSetChanged()
    }

    /**
     * Starts again from the current moment on each call, so the result depends only on dayOffset.
     * Adding to DAY_OF_YEAR carries into month and year: from 31 December with offset 1 it gives
     * DateInfo(1, 1, next year). One is added to the month because Calendar counts months from
     * zero.
     */
    private fun getShiftedDate(): DateInfo {
        calendar =  Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_YEAR, dayOffset)
        DecimalFormat("00").format(calendar.get(Calendar.DAY_OF_MONTH).toDouble())
        return DateInfo(calendar.get(Calendar.DAY_OF_MONTH),
            calendar.get(Calendar.MONTH) + 1,
            calendar.get(Calendar.YEAR)
        )
    }

    /**
     * Keeps the host and registers this fragment for location results. A host of any other type is
     * ignored.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        hostActivity = context as? MainActivity
        (context as? MainActivity)?.locationListener = this
    }

    /**
     * Fails fast: if a required view is missing from the layout, it throws with that view's
     * resource name instead of failing later on a null access.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_salah, container, false)

        // Look up the layout's views; the first one missing is reported below
        var missingId = R.id.clDate
        // Each lookup first records its own id, and a null result leaves run early, so missingId
        // names the view that failed. The success path returns from inside run. Some views are
        // only checked for presence and not kept.
        run {
            view.findViewById<View>(R.id.clDate) ?: return@run
            missingId = R.id.clTop
            view.findViewById<View>(R.id.clTop) ?: return@run
            missingId = R.id.imgBack
            val imgBack = view.findViewById<View>(R.id.imgBack) as ImageView? ?: return@run
            missingId = R.id.imgForwandNamazTime
            val imgForwandNamazTime =
                view.findViewById<View>(R.id.imgForwandNamazTime) as ImageView? ?: return@run
            missingId = R.id.imgPreviousPrayerTime
            val imgPreviousPrayerTime =
                view.findViewById<View>(R.id.imgPreviousPrayerTime) as ImageView? ?: return@run
            missingId = R.id.liNameCity
            view.findViewById<View>(R.id.liNameCity) ?: return@run
            missingId = R.id.listSalah
            val listSalah = view.findViewById<View>(R.id.listSalah) as ListView? ?: return@run
            missingId = R.id.llToolbar
            view.findViewById<View>(R.id.llToolbar) ?: return@run
            missingId = R.id.tvCityName
            val tvCityName = view.findViewById<View>(R.id.tvCityName) as TextView? ?: return@run
            missingId = R.id.tvGregorianDate
            val tvGregorianDate =
                view.findViewById<View>(R.id.tvGregorianDate) as TextView? ?: return@run
            missingId = R.id.tvHijriDate
            view.findViewById<View>(R.id.tvHijriDate) ?: return@run
            missingId = R.id.tvNamazName
            val tvNamazName = view.findViewById<View>(R.id.tvNamazName) as TextView? ?: return@run
            missingId = R.id.tvTimeCurrent
            val tvTimeCurrent =
                view.findViewById<View>(R.id.tvTimeCurrent) as TextView? ?: return@run
            missingId = R.id.tvTimeRemaining
            val tvTimeRemaining =
                view.findViewById<View>(R.id.tvTimeRemaining) as TextView? ?: return@run
            missingId = R.id.tvUpComing
            view.findViewById<View>(R.id.tvUpComing) ?: return@run
            missingId = R.id.txtRemainingTime
            val txtRemainingTime =
                view.findViewById<View>(R.id.txtRemainingTime) as TextView? ?: return@run

            // The inflated root must be a ConstraintLayout, otherwise this cast throws.
            binding = SalahBinding(
                view as ConstraintLayout,
                imgBack,
                imgForwandNamazTime,
                imgPreviousPrayerTime,
                listSalah,
                tvCityName,
                tvGregorianDate,
                tvNamazName,
                tvTimeCurrent,
                tvTimeRemaining,
                txtRemainingTime
            )

            with(binding) {
                // The three arrows share one listener type and differ only by the code passed in:
                // 0, 1 and 2.
                imgBack.setOnClickListener(StepClickListener(this@SalahFragment2, 0))
                imgPreviousPrayerTime.setOnClickListener(StepClickListener(this@SalahFragment2, 1))
                imgForwandNamazTime.setOnClickListener(StepClickListener(this@SalahFragment2, 2))
            }

            // If times are already known, the screen renders at once. Otherwise the host is asked
            // for a location, and onResult renders later.
            hostActivity?.let { mainActivity ->
                if (mainActivity.prayerTimes != null) {
                    updatePrayerTimes()
                } else {
                    mainActivity.requestLocation()
                }
            }

            return binding.root
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Stops the countdown before the views it writes to are released.
     */
    override fun onDestroyView() {
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        if (activity is MainActivity) {
            // The screen shown next may have registered itself already.
            if ((activity as MainActivity).locationListener === this) (activity as MainActivity).locationListener = null
        }
    }

    /**
     * Sets today's date on every resume, whatever dayOffset currently is.
     */
    override fun onResume() {
        super.onResume()
        AppUiUtils.shapeOptions
        binding.tvGregorianDate.apply {
            try {
                val date: Date = Calendar.getInstance().time
                val sdf = SimpleDateFormat("d MMMM, yyyy", Locale.getDefault())
                setText(sdf.format(date).toString())
            } catch (e: ClassNotFoundException) {
                e.printStackTrace()
            }
        }

        // Location permissions, plus notifications on Android 13 and later
        val permissionsGranted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The returned flag decides below whether exact alarm access is asked for.
            PrayerAlarmUtils.requestMissingPermissions(
                requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.POST_NOTIFICATIONS
            )
        } else {
            PrayerAlarmUtils.requestMissingPermissions(
                requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        }

        // Ask for exact alarm access once the permissions are granted
        if (permissionsGranted && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            requestExactAlarmPermission()
        }
    }

    override fun onUpdateFinished() {

    }

}
