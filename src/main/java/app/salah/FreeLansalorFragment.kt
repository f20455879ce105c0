/*
 * Runs a tap counter screen where each tap raises a stored count, moves a 100-step circular
 * progress ring, and may play a click sound and vibrate. A separate timer, started and stopped by
 * the play control, adds one second each second on the main thread and stores the total. The
 * count, ring position and seconds are kept in AppPrefs. A per-day DailyZikrCount row, keyed by a
 * date string, is inserted or updated through TasbeehDao on pause and every ten seconds while a
 * session runs. The first tap starts a session, and onStop or the stop control ends it and halts
 * the timer; onResume picks one of three looks from stored theme flags and indexes.
 */
package app.salah

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.elrorex.tasbeehhcounter.common.dataase.AppDatabase
import com.elrorex.tasbih.counter.tasbeehhcounter.R

import app.lansalor.support.AppPrefs
import app.lansalor.support.AppUiUtils
import app.lansalor.support.AnalyticsHelper
import app.lansalor.ui2.MediaCompletionListener
import app.ui.binding.CounterFragmentBinding
import app.ui.binding.AutoTikDialogBinding
import app.ui.binding.ConfirmDialogBinding
import zikr.DailyZikrCount
import dao.TasbeehDao

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FreeLansalorFragment : Fragment() {

    private lateinit var binding: CounterFragmentBinding
    /**
     * Number of steps in one ring cycle; when progress reaches this value it wraps to zero and
     * cycleCount goes up.
     */
    private val maxCount = 100
    /**
     * Amount the ring moves per tap or undo, so with maxCount 100 one cycle takes 100 taps.
     */
    private val step = 1
    var isPlaying = false
    /**
     * Running tap total, restored from the "zikarcount" preference and written back on every tap,
     * on pause and on reset.
     */
    private var zikrCount = 0
    private var totalTaps = 0
    private var elapsedTime: Long = 0
    /**
     * Holds seconds counted by the play timer, not a timestamp; it is restored from "timeValue"
     * and shown through formatTime.
     */
    private var startTime: Long = 0
    lateinit var sharedPrefs: AppPrefs
    private lateinit var lansalorDao: TasbeehDao
    private lateinit var mediaPlayer: MediaPlayer
    private lateinit var vibrator: Vibrator
    /**
     * Count of full ring cycles; wraps in both incrementCount and decrementCount raise it, and it
     * is cleared after reaching 100.
     */
    private var cycleCount = 0
    private var sessionJob: Job? = null
    /**
     * Starts as an empty Job so togglePlayback and the reset dialogs can cancel it before any
     * timer has run.
     */
    private var tickJob: Job = Job()
    private var autoJob: Job? = null
    /**
     * Guards startSession so only one background save loop runs at a time; stopSession clears it.
     */
    private var sessionStarted = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView =
            inflater.inflate(R.layout.fragment_free_lansalor, container, false)
        binding =
            CounterFragmentBinding.bind(rootView)

        sharedPrefs = AppPrefs(requireActivity())
        mediaPlayer = MediaPlayer()
        vibrator = requireContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        Handler(Looper.getMainLooper())

        binding.imgDecrement.setOnClickListener {
            decrementCount()
        }

        binding.imgDecrement2.setOnClickListener {
            binding.cl.visibility = View.GONE
            binding.clFreeLansalorCounter.visibility = View.VISIBLE
            binding.imgReset.visibility = View.VISIBLE
            binding.imgResetTime.visibility = View.VISIBLE
            binding.imgSOundSettings.visibility = View.VISIBLE
            binding.imgCountFace.visibility = View.VISIBLE
            binding.progreeBar.visibility = View.VISIBLE
            binding.clFreeLansalorCounter.visibility = View.VISIBLE
            // Only the custom-theme flag is cleared here; the stored color, gradient and button
            // index stay for the next time the flag is set.
            sharedPrefs.prefs.edit().putBoolean("free_customise_theme", false).apply()

        }

        // DAO for per-day records; onResume and onPause use it, which works because onCreateView
        // runs before both.
        lansalorDao = AppDatabase.getInstance(requireContext()).weeklyDao()
        zikrCount = sharedPrefs.prefs.getInt("zikarcount", 0)
        startTime = sharedPrefs.prefs.getLong("timeValue", 0L)
        // Ring progress is stored as an Int, so a fractional value is truncated when saved and
        // comes back as a whole number.
        val savedProgress = sharedPrefs.prefs.getInt("countlimit", 0)
        binding.progreeBar.progress = savedProgress.toFloat()
        binding.imgBack.setOnClickListener {

            // Back as the host's back handles it (home again), not the end of the main screen.
            requireActivity().onBackPressed()

        }
        binding.imgTheme.setOnClickListener {
            CustomiseTheme()
        }
        binding.txtCount.text = zikrCount.toString()
        binding.textview.text = zikrCount.toString()
        // startTime is in seconds, so a stored 3725 shows as 01:02:05.
        binding.tvTimeCounter.text = formatTime(startTime)

        binding.imgAutoUp.setOnClickListener{
            binding.imgAuto.visibility = View.VISIBLE
            binding.imgAutoUp.visibility = View.GONE
        }
        binding.textview.setOnClickListener {
            incrementCount()
        }
        binding.imgCounter.setOnClickListener {incrementCount() }
        binding.imgReset.setOnClickListener {
            showResetDialog()
        }
        binding.imgPlayCounterStop.setOnClickListener {
            stopSession()
        }
        binding.imgPlayCounter.setOnClickListener {
            // The flag is flipped before togglePlayback reads it, so one tap starts the timer and
            // the next stops it.
            isPlaying = !isPlaying
            togglePlayback()
        }
        binding.clMain.setOnClickListener {
            incrementCount()
        }
        // Swallows taps so they do not reach the views underneath
        binding.viewEmpty.setOnClickListener { }
        binding.imgReset2.setOnClickListener {
            binding.cl.visibility = View.GONE
            binding.clFreeLansalorCounter.visibility = View.VISIBLE
            binding.imgReset.visibility = View.VISIBLE
            binding.imgResetTime.visibility = View.VISIBLE
            binding.imgSOundSettings.visibility = View.VISIBLE
            binding.progreeBar.visibility = View.VISIBLE
            binding.clFreeLansalorCounter.visibility = View.VISIBLE
            binding.imgCountFace.visibility = View.VISIBLE
            binding.imgCounter.visibility = View.VISIBLE
            binding.txtCount.visibility = View.VISIBLE
            binding.imgCountFace.visibility = View.VISIBLE

            // Restores the default look: -1 marks color and gradient as unset, which sends
            // onResume past both tint branches, and 0 picks the first icon set.
            sharedPrefs.prefs.edit()
                .putBoolean("free_customise_theme", false)
                .putInt("free_color_bg", -1)
                .putInt("free_grandient_bg", -1)
                .putInt("free_button_pos_bg", 0)
                .apply()

        }
        binding.imgSOundSettings.setOnClickListener {
            showsoundsettingsDialog()

        }
        binding.imgResetTime.setOnClickListener {
            showTimeDialog()

        }
        if (activity != null) {
            AnalyticsHelper.getInstance(requireActivity()).logTap("free_tes_freg_screen")
        }

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Persisting here keeps the count and ring position when the screen is left.
        sharedPrefs.saveZikrCount(zikrCount, requireContext())
        sharedPrefs.saveCountLimit(binding.progreeBar.progress.toInt(), requireContext())

        // The record save runs off the main thread because the DAO calls block; zikrCount and
        // startTime are read when the coroutine body runs.
        GlobalScope.launch {
            val todayDate = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Date())
            saveTodayRecord(DailyZikrCount(zikrCount, startTime, todayDate))
        }
        // Stops the timer so no seconds are counted while paused; isPlaying must be false first
        // because togglePlayback branches on it.
        if (isPlaying) {
            isPlaying = false
            togglePlayback()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Reads today's row in the background and updates only txtCount; isAdded is checked
        // because the fragment may have been detached while the query ran.
        GlobalScope.launch {
            val todayDate = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Date())
            val todayRecord = lansalorDao.getRecordByDate(todayDate)
            withContext(Dispatchers.Main) {
                if (isAdded && todayRecord != null) {
                    binding.txtCount.text = todayRecord.count.toString()
                }
            }
        }
        // Check if theme is customized
        if (sharedPrefs.prefs.getBoolean("free_customise_theme", false)) {
            binding.clFreeLansalorCounter.visibility = View.VISIBLE
            binding.cl.visibility = View.GONE

            val colorBg = sharedPrefs.prefs.getInt("free_color_bg", -1)

            // -1 means no solid color is saved; a saved color tints the default vertical face
            // image and takes priority over any gradient.
            if (colorBg != -1) {
                // Apply solid color background
                binding.imgCountFace.colorFilter = null
                binding.imgCountFace.setImageResource(R.drawable.ic_tc_verticle)
                binding.imgCountFace.setColorFilter(colorBg)
            } else {
                val gradientBg = sharedPrefs.prefs.getInt("free_grandient_bg", -1)

                if (gradientBg != -1) {
                    // Apply gradient and reset color filter
                    val currentDrawable = binding.imgCountFace.drawable
                    // The gradient is applied to the current bitmap only when the face is a
                    // BitmapDrawable; any other drawable leaves the face unchanged.
                    if (currentDrawable is BitmapDrawable) {
                        val primarybitmap = currentDrawable.bitmap
                        Log.d("GradientResource", "Resource ID: $gradientBg")
                        // gradientBg is used as an index into gradientOptions, so it must be
                        // within that list's range; a start color of 0 counts as no gradient and
                        // is only logged.
                        val icon = AppUiUtils.gradientOptions[gradientBg].startColor

                        if (icon != 0) {
                            val updatedBitmap = AppUiUtils.applyGradient(requireActivity(), primarybitmap, icon)
                            binding.imgCountFace.setImageBitmap(updatedBitmap)
                            binding.imgCountFace.clearColorFilter()
                        } else {
                            Log.e("GradientResource", "Invalid resource ID")
                        }
                    }
                }
            }

            // Set other visual elements based on saved index
            val colorIndex = sharedPrefs.prefs.getInt("free_button_pos_bg", 0)
            // The button index defaults to 0, the first entry of iconSets, and the reset-theme
            // control also sets it back to 0.
            binding.imgCounter.setImageResource(AppUiUtils.iconSets[colorIndex].counterIcon)
            binding.imgReset2.setBackgroundResource(AppUiUtils.iconSets[colorIndex].resetBackground)
            binding.imgDecrement2.setBackgroundResource(AppUiUtils.iconSets[colorIndex].decrementBackground)

        } else if (sharedPrefs.prefs.getBoolean("free_lansalor", false)) {
            // The theme index from AppPrefs picks shape assets for the face, the counter and both
            // side buttons.
            val lansalorAssets = AppUiUtils.shapeOptions[sharedPrefs.getLansalorTheme()]
            binding.imgCountFace.setImageResource(lansalorAssets.faceImage)
            binding.imgReset2.setBackgroundResource(lansalorAssets.resetBackground)
            binding.imgCounter.setImageResource(lansalorAssets.counterIcon)
            binding.imgDecrement2.setBackgroundResource(lansalorAssets.decrementBackground)

            binding.clFreeLansalorCounter.visibility = View.VISIBLE
            binding.cl.visibility = View.GONE

        } else {
            // Default UI
            binding.cl.visibility = View.VISIBLE
            // The default look uses the same theme index into colorOptions, where progressColor is
            // a color string parsed by Color.parseColor.
            val counterAssets = AppUiUtils.colorOptions[sharedPrefs.getLansalorTheme()]
            binding.textview.setBackgroundResource(counterAssets.background)
            binding.progreeBar.setCircleProgressColor(Color.parseColor(counterAssets.progressColor))
            binding.progreeBar.setPointerColor(Color.parseColor(counterAssets.progressColor))
            binding.clFreeLansalorCounter.visibility = View.GONE
        }
    }

    /**
     * Treats the argument as seconds: 3725 gives 3725/3600 = 1 hour, (3725 % 3600)/60 = 2 minutes
     * and 3725 % 60 = 5 seconds, shown as 01:02:05.
     */
    private fun formatTime(milliseconds: Long): String {
        val hours = (milliseconds / 3600)
        val minutes = (milliseconds % 3600) / 60
        val remainingSeconds = milliseconds % 60
        return String.format("%02d:%02d:%02d", hours, minutes, remainingSeconds)
    }

    override fun onStop() {
        super.onStop()
        // Ending the session here stops both the ten-second save loop and the timer whenever the
        // screen is no longer visible.
        stopSession()
    }

    // Increment count function
    private fun incrementCount() {
               // Every tap goes through startSession, which does nothing after the first tap until
               // stopSession runs.
               startSession()
                totalTaps++
                zikrCount++
                binding.progreeBar.progress = binding.progreeBar.progress + step
                // Wrap example: progress 99 plus step 1 gives 100, which resets the ring to 0 and
                // adds one cycle.
                if (binding.progreeBar.progress >= maxCount) {
                    binding.progreeBar.progress = 0f
                    cycleCount++
                    if (cycleCount >= 100) {
                        cycleCount = 0
                        autoJob?.cancel()
                        autoJob = CoroutineScope(Dispatchers.Main).launch {
                            while (true) { delay(100)
                            binding.progreeBar.progress -= 1f
                            if (binding.progreeBar.progress <= 0f) break

                            }
                        }

                    }
                }
                binding.txtCount.text = zikrCount.toString()
                binding.textview.text = zikrCount.toString()

                // Save count to SharedPreferences
                sharedPrefs.saveZikrCount(zikrCount,requireContext())
                // The ring position is saved on every tap, next to the count, so a restart resumes
                // mid-cycle.
                sharedPrefs.saveCountLimit(binding.progreeBar.progress.toInt(),requireContext())


                // Sound is on by default when the "is_sound" key has never been written.
                val sound =sharedPrefs.prefs.getBoolean("is_sound", true)

        if (sound) {
            try {
                val prefsManager = sharedPrefs
                val soundSource = sharedPrefs.getSoundResource()

                // Only the three bundled sounds are accepted; any other stored resource id is
                // replaced with the tick sound, both in preferences and for this tap.
                when (soundSource) {
                    R.raw.beepsound, R.raw.sound_tik, R.raw.thirdsound -> {
                        // A new player is created for each tap, and the completion listener is
                        // attached after playback starts.
                        mediaPlayer = MediaPlayer.create(requireActivity(), soundSource)

                    }

                    else -> {
                        sharedPrefs.setSoundResource( R.raw.sound_tik)

                        mediaPlayer = MediaPlayer.create(requireActivity(), R.raw.sound_tik)

                    }
                }

                prefsManager.apply {
                    mediaPlayer.start()
                    mediaPlayer.setOnCompletionListener(MediaCompletionListener(1))

                }
            } catch (e: Exception) {
            }
        }
        // Vibrate based on user preference
        val shouldVibrate = sharedPrefs.isVibrationEnabled()

        if (shouldVibrate!!) {
            // The same stored value serves as the length in milliseconds and, on API 26 and above,
            // as the amplitude; it defaults to 100.
            var duration =sharedPrefs.prefs.getFloat("seekbar_value_vibration",100f)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // For API 26+ use VibrationEffect
                val vibrationEffect = VibrationEffect.createOneShot(
                    (if (duration == 0f) 5f else duration).toLong(),
                    // Set desired amplitude here
                    if (duration > 0 && duration <= 255) duration.toInt() else 100
                )
                vibrator.vibrate(vibrationEffect)
            } else {
                // For older devices
                duration  =  if (duration == 0f) 5f else duration
                // Older API levels take only a length, with the same 0-to-5 ms substitution.
                vibrator.vibrate(duration.toLong())
            }
        }


    }

// Function to decrement count
    private fun decrementCount() {
        // Undo does nothing at zero, so the count never goes negative.
        if (zikrCount > 0) {
            zikrCount--
            binding.txtCount.text = zikrCount.toString()
            binding.textview.text = zikrCount.toString()
            binding.progreeBar.progress = binding.progreeBar.progress - step

            // Wrap example: progress 0 minus 1 gives -1, which sets the ring to 99; this wrap also
            // counts a cycle, the same as a forward wrap.
            if (binding.progreeBar.progress < 0) {
                binding.progreeBar.progress = (maxCount - step).toFloat()
                    cycleCount++
                    if (cycleCount >= 100) {
                        cycleCount = 0
                        autoJob?.cancel()
                        autoJob = CoroutineScope(Dispatchers.Main).launch {
                            while (true) { delay(100)
                                binding.progreeBar.progress += 1f
                                if (binding.progreeBar.progress >= 100f) break
                            }
                        }
                    }

            }
        }
    }


    /**
     * Drives the timer from isPlaying, which callers set beforehand; it switches both play icons
     * and starts or cancels the once-a-second tick.
     */
    fun togglePlayback() {
        if (isPlaying) {
            binding.imgAuto.setImageResource(R.drawable.ic_tc_time_pausebtn)
            binding.imgAutoUp.setImageResource(R.drawable.ic_tc_time_pausebtn)
            // Cancelling first keeps repeated starts from running two loops that would each add a
            // second per tick.
            tickJob.cancel()
            tickJob = CoroutineScope(Dispatchers.Main).launch {
                // The loop shows the current value, waits one second, then adds one and saves it,
                // so the display is one second behind the stored value.
                while (isActive && isPlaying) {
                    binding.tvTimeCounter.text = formatTime(startTime)
                    delay(1000)
                    // startTime holds the seconds counted, kept under "timeValue" for the next start.
                    sharedPrefs.prefs.edit().putLong("timeValue", ++startTime).apply()
                }
            }
        } else {
            binding.imgAuto.setImageResource(R.drawable.ic_tc_playbtn)
            binding.imgAutoUp.setImageResource(R.drawable.ic_tc_playbtn)
            tickJob.cancel()
        }
    }

    /**
     * Full reset: after the user confirms, it clears the count, ring and timer both in memory and
     * in preferences.
     */
    private fun showResetDialog() {
        val dialogBinding = ConfirmDialogBinding.inflate(layoutInflater)
        val customDialog = Dialog(requireActivity())

        customDialog.let {
            if (it.window != null) {
                it.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            it.requestWindowFeature(Window.FEATURE_NO_TITLE)
            it.setContentView(dialogBinding.root)
            it.create()
            it.show()
        }

        dialogBinding.cancelButton.setOnClickListener {
            customDialog.dismiss()
        }
        // Only the confirm button changes state; closing the dialog any other way leaves
        // everything as it was.
        dialogBinding.saveButton.setOnClickListener {

            customDialog.dismiss()
            zikrCount = 0
            elapsedTime = 0
            startTime = 0
            binding.txtCount.text = zikrCount.toString()
            binding.textview.text = zikrCount.toString()

            binding.progreeBar.progress = 0f
            binding.tvTimeCounter.text = "You are not touching"
            // isPlaying is set directly rather than through togglePlayback, so the tick is stopped
            // by the explicit cancel at the end.
            isPlaying = false
            binding.imgPlayCounter.setImageResource(R.drawable.ic_tc_playbtn)
            binding.imgPlayCounterStop.setImageResource(R.drawable.ic_tc_playbtn)
            sharedPrefs.saveZikrCount(0,requireContext())
            sharedPrefs.prefs.edit().putLong("timeValue", 0L).apply()
            sharedPrefs.saveCountLimit(0,requireContext())
            tickJob.cancel()
        }
    }

    /**
     * Timer-only reset: the count and ring progress are left as they are.
     */
    private fun showTimeDialog() {
        val alertBinding = ConfirmDialogBinding.inflate(layoutInflater)
        // Reuses the confirm dialog layout with a different title.
        alertBinding.root.findViewById<TextView>(R.id.tvTitle).setText(R.string.reset_timer_question)
        val customDialog = Dialog(requireContext())

        customDialog.let {
            it.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.requestWindowFeature(Window.FEATURE_NO_TITLE)
            it.setContentView(alertBinding.root)
            it.create()
            it.show()
        }

        alertBinding.cancelButton.setOnClickListener {
            customDialog.dismiss()
        }
        alertBinding.saveButton.setOnClickListener {
            customDialog.dismiss()
            elapsedTime = 0
            startTime = 0
            sharedPrefs.prefs.edit().putLong("timeValue", 0L).apply()
           binding.tvTimeCounter.text = "You are not touching"

            isPlaying = false
            binding.imgPlayCounter.setImageResource(R.drawable.ic_tc_pausebtn)
            binding.imgPlayCounterStop.setImageResource(R.drawable.ic_tc_pausebtn)

            tickJob.cancel()

        }
    }

    // Updates today's record if one exists, otherwise inserts it
    fun saveTodayRecord(record: DailyZikrCount) {
           // DAO calls run on the caller's thread; the callers here are the background coroutines
           // in onPause and startSession.
           val existingRecord = lansalorDao.getRecordByDate(record.todayDate)
        // Upsert keyed by the date string: a day's row is inserted the first time, and later saves
        // overwrite its count and time with the current totals.
        if (existingRecord != null) {
            existingRecord.count = record.count
            existingRecord.totalTime = record.totalTime
            existingRecord.todayDate = record.todayDate

            lansalorDao.updateRecord(existingRecord)
        } else {
            val newRecord = DailyZikrCount(
                record.count,
                record.totalTime,
                record.todayDate
            )
            lansalorDao.insertRecord(newRecord)
        }

    }

    /**
     * Switches to the custom-counter layout and shows its controls without touching stored
     * preferences, so onResume may restore another look next time.
     */
    fun CustomiseTheme(){
        binding.cl.visibility = View.GONE
        binding.clFreeLansalorCounter.visibility = View.VISIBLE
        binding.imgReset.visibility = View.VISIBLE
        binding.imgResetTime.visibility = View.VISIBLE
        binding.imgSOundSettings.visibility = View.VISIBLE
        binding.imgCountFace.visibility = View.VISIBLE


        binding.progreeBar.visibility = View.VISIBLE
        binding.clFreeLansalorCounter.visibility = View.VISIBLE
        binding.cl.visibility = View.GONE

    }

    /**
     * Does work only when no session is running: it swaps the play control for the stop control
     * and starts an IO loop that saves today's record every ten seconds.
     */
    fun startSession() {
        if (!sessionStarted) {
            binding.imgPlayCounterStop.visibility = View.VISIBLE
            binding.imgPlayCounter.visibility = View.GONE

            sessionStarted = true
            sessionJob = CoroutineScope(Dispatchers.IO).launch {

                // The loop checks the flag after each ten-second wait, and stopSession also
                // cancels the job, so a pending wait ends without a final save.
                while (sessionStarted) {
                    delay(10000)
                    // The date is formatted with an English locale so the key uses ASCII digits
                    // and matches the key built in onPause and onResume.
                    val todayDate = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Date())
                    saveTodayRecord(DailyZikrCount(zikrCount, startTime, todayDate))
                }

            }

        }
    }

    /**
     * Opens the sound settings screen; its choices are read from preferences on the next tap.
     */
    fun showsoundsettingsDialog(){
        val intent = Intent(requireActivity(), SoundSettingsActivity::class.java)
        startActivity(intent)
    }

    /**
     * Can be called when no session is running; it then only resets the controls and cancels the
     * timer.
     */
    fun stopSession() {
        sessionJob?.cancel()
        sessionStarted = false
        // The pause button gives way to play again, and the timer stops with the session.
        binding.imgPlayCounterStop.visibility = View.GONE
        binding.imgPlayCounter.visibility = View.VISIBLE
        // isPlaying is cleared before togglePlayback so the call takes its stop branch.
        isPlaying = false
        togglePlayback()
    }

    companion object {
        const val defaultValue: Int = 0
}
}
