/*
 * Runs a tap counter screen: each tap raises a count toward a target, counts laps, ticks an
 * elapsed-seconds timer and gives sound and vibration feedback. onCreateView binds the views and
 * sets up the DAO, media player, vibrator and preferences. onResume loads the record whose id is
 * stored under "datamodelkey" and fills the screen from it. onPause writes the screen state back
 * to that record and upserts today's total through saveRecord. Counting flows through
 * incrementCount; an auto mode, switched by togglePlay and run by updatePlayPauseUi, calls it on a
 * repeating coroutine, and clicks go to listener objects that receive this fragment and an integer
 * code.
 */
package app.salah

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.airbnb.lottie.LottieAnimationView
import com.elrorex.tasbeehhcounter.common.dataase.AppDatabase
import com.elrorex.tasbeehhcounter.ui.activities.MainActivity
import com.elrorex.tasbih.counter.tasbeehhcounter.R

import me.tankery.lib.circularseekbar.CircularSeekBar

import dao.TasbeehDao
import app.profile.ActionClickListener as BindingDialogClickListener
import app.lansalor.support.AppPrefs
import app.lansalor.support.AppUiUtils
import app.lansalor.support.AnalyticsHelper
import app.lansalor.toggle.CheckedChangeListener
import app.lansalor.ui2.MediaCompletionListener
import app.ui.binding.LansalorFragmentBinding
import app.ui.binding.ContinueTimeDialogBinding
import app.ui.binding.AutoTikDialogBinding
import app.ui.binding.ConfirmDialogBinding
import zikr.DailyZikrCount
import zikr.DhikrItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.time.LocalDate

/**
 * Lansalor counter screen that tracks the count, target, laps and elapsed time. It stores them on
 * the selected record and in today's total when paused.
 */
class CounterFragment : Fragment() {
    /**
     * Built by hand in onCreateView; every other method reads its views through it, so none of
     * them may run before onCreateView has returned.
     */
    lateinit var binding: LansalorFragmentBinding
    lateinit var lansalorDao: TasbeehDao
    /**
     * The current count, kept equal to the text of both txtCount and textview, which onPause
     * parses back into this field.
     */
    var count = 0
    /**
     * Guards startTimer so only one ticking job is launched at a time; stopTimer clears it.
     */
    var isTimerActive = false
    var timerJob: Job? = null
    /**
     * Holds whole seconds, not milliseconds: the timer adds 1 per second and formatTime splits the
     * value as seconds.
     */
    var elapsedMillis: Long = 0
    /**
     * Auto-count flag, flipped only by togglePlay; the auto loop in updatePlayPauseUi checks it on
     * each turn.
     */
    var running = false
    var currentRecord: DhikrItem? = null
    /**
     * Size of one lap, set in onResume from the record's limit, or 33 when that limit is null.
     */
    var target = 0
    var lapCount: Int = 0
    var timestamp: Long = 0
    /**
     * Tap total for today: reset to 0 in onResume, raised by the stored daily count and by each
     * increment, and written out in onPause.
     */
    var sessionCount: Int = 0

    /**
     * Replaced by a new MediaPlayer.create instance on every tap that plays a sound.
     */
    lateinit var mediaPlayer: MediaPlayer
    lateinit var vibrator: Vibrator
    lateinit var sharedPrefs: AppPrefs

    companion object {
        const val ZERO = 0
    }

    /**
     * Hides the activity's bottom menu only when the host is MainActivity; onResume makes it
     * visible again.
     */
    override fun onDetach() {
        super.onDetach()

        activity?.let {
            if (it is MainActivity) {
                val mainActivityBinding = it.binding.includeLayout
                mainActivityBinding.bottomMenu.visibility = View.GONE
            }
        }
    }
    override fun onPause() {
        super.onPause()

        // Calling togglePlay while running flips the flag to false, and its else branch cancels
        // the auto loop, so no taps arrive after the pause.
        if (running) {
            togglePlay()
        }
        // Reads the count back from the screen; the value from textview wins because it is
        // assigned last, and toInt throws on non-numeric text.
        count = binding.txtCount.text.toString().toInt()
            binding.textview.text.toString().toInt()
                .also { count = it }

        // Copies the screen state onto the record and updates it on the calling thread; each of
        // these steps does nothing when currentRecord is null.
        currentRecord?.zikrCount = count
        currentRecord?.timerValue = elapsedMillis
        binding.tvTimeCounter.text = formatTime(elapsedMillis)
        // The limit falls back to 0 when its text is not a number, but laps uses toInt, so
        // non-numeric laps text throws.
        currentRecord?.zikrLimit = binding.tvtotalCOunt.text.toString().toIntOrNull() ?: 0
        currentRecord?.laps = binding.tvNumberOfLaps.text?.toString()?.toInt() ?: 0
        currentRecord?.let { lansalorDao.update(it) }

        // Upserts today's row off the main thread with the session tally and the elapsed seconds,
        // keyed by LocalDate's ISO text such as 2024-01-31.
        lifecycleScope.launch(Dispatchers.IO) {
            saveRecord(
                DailyZikrCount(
                    sessionCount,
                    elapsedMillis,
                    LocalDate.now().toString()
                )
            )
        }
        // Reloads the record by its stored id in the background; the assignment lands whenever
        // that query finishes.
        GlobalScope.launch {
            currentRecord = lansalorDao.getLansalorById(sharedPrefs.prefs.getInt("datamodelkey", 0))
        }
    }
    override fun onResume() {
            super.onResume()

           try {


               // Casts the host to MainActivity so the bottom menu can be shown while this screen
               // is active.
               if (activity != null) {
                   val mainActivityBinding = (activity as MainActivity).binding.includeLayout
                   mainActivityBinding.bottomMenu.visibility = View.VISIBLE
               }

               // With no stored id, 0 is looked up.
               val id = sharedPrefs.prefs.getInt("datamodelkey", 0)
               currentRecord = lansalorDao.getLansalorById(id)

               // Falls back to the last record and stores its id so the next load finds it; when
               // no record exists at all, the !! throws, the catch below prints it, and the rest
               // of setup, including the tap listener and theme, is skipped.
               if (currentRecord == null) {
                   currentRecord = lansalorDao.getLastLansalor()
                   val newId = currentRecord?.id!!.toInt()
                   sharedPrefs.prefs.edit { putInt("datamodelkey", newId) }
               }

               // Shows the record's name, or a built-in default text when the record or its name
               // is null.
               binding.tvDhikar.text = currentRecord?.zikrName ?: "\u0644\u0627\u064e \u0625\u0650\u0644\u064e\u0647\u064e \u0625\u0650\u0644\u0627\u064e\u0651 \u0627\u0644\u0644\u064e\u0651\u0647\u064f \u0648\u064e \u0627\u0644\u0652\u062d\u064e\u0645\u0652\u062f\u064f \u0644\u0650\u0644\u064e\u0651\u0647\u0650"
               binding.tvNumberOfLaps.text = currentRecord?.laps?.toString() ?: "0"
               count = currentRecord?.zikrCount ?: 0
               binding.txtCount.text = count.toString()
               binding.textview.text = count.toString()

               // Restores the timer; the target falls back to 33 when no limit is stored.
               elapsedMillis = if (currentRecord?.timerValue == null) 0 else currentRecord?.timerValue!!
               binding.tvTimeCounter.text = formatTime(elapsedMillis)

               target = if (currentRecord?.zikrLimit == null) 33 else currentRecord?.zikrLimit!!


               binding.tvtotalCOunt.text = target.toString()
               // Runs after target is set, because updateProgress uses target as the ring's
               // maximum.
               updateProgress()
               sessionCount = 0
               GlobalScope.launch {
                   // Loads today's running total in the background. It may arrive after the first
                   // taps have already added to sessionCount, so it is added to them.
                   val storedCount = lansalorDao.getDailyCount(LocalDate.now().toString())?.count ?: 0
                   withContext(Dispatchers.Main) { sessionCount += storedCount }
               }


               // The tap listener for the classic layout is attached on every resume, not in
               // onCreateView.
               binding.textview.setOnClickListener {
                   incrementCount()
               }

               applyTheme()
           }catch (e: NullPointerException){
               e.printStackTrace()
           }
       }

    /**
     * Restores the light layout and stops the elapsed timer; onPause, which runs first, has
     * already ended auto mode.
     */
    override fun onStop() {
        super.onStop()
        applyDarkMode()

        stopTimer()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the keep-screen-on flag that onCreateView added.
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    fun applyDarkMode() {

        // Hides a view owned by the activity, so requireActivity throws if the fragment is
        // detached when this runs.
        requireActivity().findViewById<View>(R.id.clMainLightOn).visibility = View.GONE


        // part of the fragment's own layout, not the activity's
        binding.clDarkTheme.visibility = View.GONE

        binding.imgLight0ff.visibility = View.GONE
        binding.imgLightOn.visibility = View.VISIBLE
        binding.txtCount.setBackgroundResource(R.drawable.round_radient_circle_with_stroke_bg)
    }

    /**
     * Chooses one of three looks: the customised home theme, the digital shape theme (preference
     * "digital_lansalor", default true), or the classic ring layout. The first two show
     * clLansalorCounter and hide cl; the third does the reverse.
     */
    fun applyTheme() {


        if (sharedPrefs.isHomeCustomiseTheme!!) {
            binding.cl.visibility = View.GONE
            binding.clLansalorCounter.visibility = View.VISIBLE
            binding.txtCount.visibility = View.VISIBLE

            val sOPrim = sharedPrefs.homeColorBg
            // -1 means no solid colour was chosen, so the gradient setting is checked next.
            if (sOPrim != -1) {


                val colorRes = sharedPrefs.homeColorBg!!
                // Resets the face to its base drawable before tinting, so an earlier gradient
                // bitmap or filter does not stay under the new colour.
                binding.imgCountFace.colorFilter = null
                binding.imgCountFace.setImageResource(R.drawable.round_textview_bg)
                binding.imgCountFace.setColorFilter(colorRes)
            } else {
                val int = sharedPrefs.homeGradientBg
                if (int != -1) {
                    val gradientBg = sharedPrefs.homeGradientBg!!
                    // The gradient is applied only when the current face drawable is a
                    // BitmapDrawable; otherwise the face is left as it is. homeGradientBg is used
                    // as an index into gradientOptions, and a start colour of 0 is only logged.
                    val drawable = binding.imgCountFace.drawable

                    if (drawable is BitmapDrawable) {
                        val bitmap = drawable.bitmap

                        Log.d("GradientResource", "Resource ID: $gradientBg")
                        val startColorRes = AppUiUtils.gradientOptions[gradientBg].startColor

                        if (startColorRes != 0) {
                            val filledBitmap = AppUiUtils.applyGradient(
                                requireActivity(),
                                bitmap,
                                startColorRes // use the selected start color
                            )

                            binding.imgCountFace.apply {
                                setImageBitmap(filledBitmap)
                                clearColorFilter()
                            }
                        } else {
                            Log.e("GradientResource", "Invalid resource ID")
                        }

                    }
                }
            }

            // homeButtonPosBg indexes iconSets: counterIcon goes to imgCounter, resetBackground to
            // imgReset and decrementBackground to imgDecrement, whatever the local names say.
            val icons = AppUiUtils.iconSets

            val buttonPosBg = sharedPrefs.homeButtonPosBg

            val imgReset = icons[buttonPosBg!!].counterIcon
            binding.imgCounter.setImageResource(imgReset)

            val increment = icons[buttonPosBg].resetBackground
            binding.imgReset.setBackgroundResource(increment)

            val play = icons[buttonPosBg].decrementBackground
            binding.imgDecrement.setBackgroundResource(play)

        } else {
            if (sharedPrefs.prefs.getBoolean("digital_lansalor", true)) {



                binding.cl.visibility = View.GONE
                binding.clLansalorCounter.visibility = View.VISIBLE
                binding.txtCount.visibility = View.VISIBLE
                // An out-of-range position falls back to the circular face; in that case only the
                // face changes and the buttons keep their earlier images.
                if (sharedPrefs.position >= 0 && sharedPrefs.position < AppUiUtils.shapeOptions.size) {
                    val shapeOption = AppUiUtils.shapeOptions[sharedPrefs.position]
                    binding.imgCountFace.setImageResource(shapeOption.faceImage)

                    val increment = AppUiUtils.shapeOptions[sharedPrefs.position].resetBackground
                    binding.imgReset.setBackgroundResource(increment)

                    val play = AppUiUtils.shapeOptions[sharedPrefs.position].counterIcon
                    binding.imgCounter.setImageResource(play)

                    val playCounter = AppUiUtils.shapeOptions[sharedPrefs.position].decrementBackground
                    binding.imgDecrement.setBackgroundResource(playCounter)
                } else {
                    binding.imgCountFace.setImageResource(R.drawable.circular_textview_bg)
                }


            } else {


                binding.clLansalorCounter.visibility = View.GONE
                binding.txtCount.visibility = View.GONE
                binding.cl.visibility = View.VISIBLE
                // Uses position as an index into colorOptions; Color.parseColor turns the
                // progressColor text into a colour, throws IllegalArgumentException on text it
                // cannot parse, and gives the same colour to both the progress arc and the
                // pointer.
                val textview = AppUiUtils.colorOptions[sharedPrefs.position].background
                binding.textview.setBackgroundResource(textview)

                val progressBar =
                    Color.parseColor(AppUiUtils.colorOptions[sharedPrefs.position].progressColor)

                binding.progreeBar.setCircleProgressColor(progressBar)

                val thumb =
                    Color.parseColor(AppUiUtils.colorOptions[sharedPrefs.position].progressColor)
                binding.progreeBar.setPointerColor(thumb)


            }

        }


    }

    /**
     * Shown by togglePlay when the saved auto speed is 0; the cancel button gets a
     * DialogClickListener with code 2, and the save button gets the binding listener with code 7,
     * which also receives the dialog views.
     */
    fun showResetDialog() {

        val dialogView = AutoTikDialogBinding.inflate(layoutInflater)
        val dialog = Dialog(requireActivity())
        if (dialog.window != null) {
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(dialogView.root)
        dialog.create()
        dialog.show()


        val btnContinue = dialogView.cancelButton

        val btnReset = dialogView.saveButton

        btnContinue.setOnClickListener(DialogClickListener(dialog, this, 2))


        btnReset.setOnClickListener(BindingDialogClickListener(dialogView, this, dialog, 7))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_lansalor, container, false)

        // looks up a child view and fails when the layout lacks it
        fun <T : View> findRequired(id: Int): T =
            view.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Every id is checked, including the guidelines and layouts that are never stored, so a
        // layout missing any of them fails here rather than later.
        val cl = findRequired<ConstraintLayout>(R.id.cl)
        val clDarkTheme = findRequired<View>(R.id.clDarkTheme)
        val clLansalorCounter = findRequired<ConstraintLayout>(R.id.clLansalorCounter)
        findRequired<Guideline>(R.id.guideline1)
        findRequired<Guideline>(R.id.guideline2)
        findRequired<Guideline>(R.id.guideline3)
        findRequired<Guideline>(R.id.guideline4)
        val imgAuto = findRequired<ImageView>(R.id.imgAuto)
        val imgAutoUp = findRequired<ImageView>(R.id.imgAutoUp)
        val imgBack = findRequired<ImageView>(R.id.imgBack)
        val imgCountFace = findRequired<ImageView>(R.id.imgCountFace)
        val imgCounter = findRequired<ImageView>(R.id.imgCounter)
        findRequired<ImageView>(R.id.imgDarkTheme)
        findRequired<ImageView>(R.id.imgDarkThemeOff)
        val imgDecrement = findRequired<ImageView>(R.id.imgDecrement)
        val imgDecrement2 = findRequired<ImageView>(R.id.imgDecrement2)
        val imgFullScreen = findRequired<ImageView>(R.id.imgFullScreen)
        val imgLight0ff = findRequired<ImageView>(R.id.imgLight0ff)
        val imgLightOn = findRequired<ImageView>(R.id.imgLightOn)
        val imgList = findRequired<ImageView>(R.id.imgList)
        val imgPlayCounter = findRequired<ImageView>(R.id.imgPlayCounter)
        val imgPlayCounterStop = findRequired<ImageView>(R.id.imgPlayCounterStop)
        val imgReset = findRequired<ImageView>(R.id.imgReset)
        val imgReset2 = findRequired<ImageView>(R.id.imgReset2)
        val imgResetTime = findRequired<ImageView>(R.id.imgResetTime)
        val imgSOundSettings = findRequired<ImageView>(R.id.imgSOundSettings)
        findRequired<ImageView>(R.id.imgShadow)
        val imgTheme = findRequired<ImageView>(R.id.imgTheme)
        val lALottie = findRequired<LottieAnimationView>(R.id.lALottie)
        findRequired<LinearLayout>(R.id.liCOunterTimer)
        findRequired<LinearLayout>(R.id.liTimeLimitSet)
        findRequired<LinearLayout>(R.id.li_top)
        findRequired<LinearLayout>(R.id.llToolbar)
        val progreeBar = findRequired<CircularSeekBar>(R.id.progreeBar)
        val textview = findRequired<TextView>(R.id.textview)
        val tvDhikar = findRequired<TextView>(R.id.tvDhikar)
        findRequired<Guideline>(R.id.tvGuideLIneRight)
        findRequired<Guideline>(R.id.tvGuideLineLeft)
        val tvNumberOfLaps = findRequired<TextView>(R.id.tvNumberOfLaps)
        val tvTimeCounter = findRequired<TextView>(R.id.tvTimeCounter)
        val tvtotalCOunt = findRequired<TextView>(R.id.tvtotalCOunt)
        val txtCount = findRequired<TextView>(R.id.txtCount)
        val viewEmpty = findRequired<View>(R.id.viewEmpty)

        // The arguments are passed in order to the binding constructor, so they must match its
        // parameter order.
        binding = LansalorFragmentBinding(
            view as ConstraintLayout,
            cl,
            clDarkTheme,
            clLansalorCounter,
            imgAuto,
            imgAutoUp,
            imgBack,
            imgCountFace,
            imgCounter,
            imgDecrement,
            imgDecrement2,
            imgFullScreen,
            imgLight0ff,
            imgLightOn,
            imgList,
            imgPlayCounter,
            imgPlayCounterStop,
            imgReset,
            imgReset2,
            imgResetTime,
            imgSOundSettings,
            imgTheme,
            lALottie,
            progreeBar,
            textview,
            tvDhikar,
            tvNumberOfLaps,
            tvTimeCounter,
            tvtotalCOunt,
            txtCount,
            viewEmpty
        )

        // Keeps the screen on while this fragment's view exists.
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)


        // These fields are set here, before onResume uses them; this MediaPlayer is only a
        // placeholder until the first tap creates a real one.
        lansalorDao = AppDatabase.getInstance(requireContext()).weeklyDao()
        mediaPlayer = MediaPlayer()
        vibrator = requireContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        sharedPrefs = AppPrefs(requireActivity())


        // Premium users get the Lottie view hidden; INVISIBLE keeps its space in the layout.
        if (sharedPrefs.isUserPremium!!) {

            binding.lALottie.visibility = View.INVISIBLE

        }



        // Each ControlClickListener gets this fragment plus a code that selects its action;
        // viewEmpty instead gets an ActionClickListener with no fragment.
        binding.imgBack.setOnClickListener(ControlClickListener(this, 2))

        binding.imgPlayCounter.setOnClickListener(ControlClickListener(this, 11))
        binding.tvDhikar.setOnClickListener(ControlClickListener(this, 12))
        binding.imgLightOn.setOnClickListener(ControlClickListener(this, 13))
        binding.imgLight0ff.setOnClickListener(ControlClickListener(this, 14))
        binding.imgSOundSettings.setOnClickListener(ControlClickListener(this, 15))
        binding.imgFullScreen.setOnClickListener(ControlClickListener(this, 16))
        binding.imgTheme.setOnClickListener(ControlClickListener(this, 17))
        binding.imgReset.setOnClickListener(ControlClickListener(this, 18))
        binding.imgCounter.setOnClickListener(ControlClickListener(this, 19))
        binding.imgReset2.setOnClickListener(ControlClickListener(this, 3))
        binding.imgDecrement2.setOnClickListener(ControlClickListener(this,4))
        binding.viewEmpty.setOnClickListener(ActionClickListener(4))
        binding.imgAutoUp.setOnClickListener(ControlClickListener(this, 5))
        binding.imgAuto.setOnClickListener(ControlClickListener(this, 6))
        binding.imgDecrement.setOnClickListener(ControlClickListener(this, 7))
        binding.imgList.setOnClickListener(ControlClickListener(this, 8))

        binding.imgPlayCounterStop.setOnClickListener(ControlClickListener(this, 9))


        binding.imgResetTime.setOnClickListener(ControlClickListener(this,10))
        if (activity != null) AnalyticsHelper.getInstance(requireActivity()).logTap("lansalor_main_frag_screen")

        binding.lALottie.setOnClickListener(ControlClickListener(this,1))
        return binding.root
    }

    /**
     * Starts the timer on every tap; isTimerActive makes every tap after the first a no-op for the
     * timer.
     */
    fun incrementCount() {



        startTimer()


        try {
            // The tap also adds to today's tally. With a target of 0, count / target throws after
            // the texts are updated, and the empty catch skips laps, progress and the dialog for
            // that tap.
            count++
            sessionCount += 1
            binding.txtCount.text = count.toString()
            binding.textview.text = count.toString()
            if (count >= target) {
                // Laps are whole multiples of the target: with a target of 33 and a count of 70,
                // lapCount is 2. Below the target, the laps text is left unchanged.
                lapCount = count / target
                binding.tvNumberOfLaps.text = lapCount.toString()
            }

            updateProgress()

            // Fires at each exact multiple: with a target of 33, at 33, 66, 99 and so on.
            if (count % target == 0) {
                // the dialog is skipped once "showSetDialog" has been set
                var isDialogTurnedOff =
                    sharedPrefs.prefs.getBoolean("showSetDialog", false)

                if (!isDialogTurnedOff) showCompleteDialog()
            }


        } catch (_: Exception) {
        }

        // play the selected beep sound for each tap
        if (sharedPrefs.prefs.getBoolean("is_sound", true)) {

            try {
                // A stored sound that is not one of the three known raw resources is replaced by
                // sound_tik, and the replacement is saved.
                val beepSound = sharedPrefs.beepSound
                if (beepSound != R.raw.beepsound && beepSound != R.raw.sound_tik && beepSound != R.raw.thirdsound) {

                    sharedPrefs.setBeepSound(R.raw.sound_tik)
                    mediaPlayer = MediaPlayer.create(requireActivity(), R.raw.sound_tik)
                } else {

                    mediaPlayer = MediaPlayer.create(requireActivity(), beepSound)


                }
                mediaPlayer.start()
                mediaPlayer.setOnCompletionListener(MediaCompletionListener(2))


            } catch (_: Exception) {
            }
        }
        // vibrate for each tap when vibration is enabled
        val isContains = sharedPrefs.isVibrationEnabled!!

        // Returns early when vibration is off; the !! throws if the preference gives null.
        if (!isContains) return
        else {
            vibrator
                .let {
                    // The slider value serves as both the duration in milliseconds and the
                    // amplitude, with 100 as the default.
                    var timing = sharedPrefs.prefs.getFloat("seekbar_value_vibration", 100f)

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                        val isZeroCheck = (timing == 0f)
                        // The amplitude is the value only within 1..255, else 100, and 0 becomes 5
                        // ms. For example, 150 gives 150 ms at amplitude 150, 300 gives 300 ms at
                        // amplitude 100, and 0 gives 5 ms at amplitude 100.
                        val isAmplitudeCheck = (timing > 0 && timing <= 255)
                        val amplitude = if (isAmplitudeCheck) {
                            timing.toInt()

                        } else {
                            100
                        }


                        if (isZeroCheck) {
                            timing = 5f
                        }


                        val effect = VibrationEffect.createOneShot(
                            timing.toLong(),
                            amplitude
                        )

                        it.vibrate(effect)
                    } else {

                        // Before Android O only a duration can be given, so the amplitude setting
                        // is ignored.
                        if (timing == 0f) {
                            timing = 5f
                        }
                        it.vibrate(timing.toLong())

                    }
                }
        }


    }

    /**
     * Stops at 0 and leaves the laps text, lapCount and sessionCount unchanged, so today's total
     * only ever counts increments.
     */
    fun decrementCount() {
        if (count > 0) {
            count--
            binding.txtCount.text = count.toString()
            binding.textview.text = count.toString()
            updateProgress()
        }
    }

    /**
     * Cancels the previous job in both branches, so at most one auto loop runs; the new loop lives
     * in its own Main-thread scope, not the fragment's lifecycle.
     */
    fun updatePlayPauseUi() {
        if (running) {
            binding.imgAuto.setImageResource(R.drawable.ic_tc_time_pausebtn)
            binding.imgAutoUp.setImageResource(R.drawable.ic_tc_time_pausebtn)
            animationJob.cancel()
            animationJob = CoroutineScope(Dispatchers.Main).launch {
                // repeats the tap at the chosen speed while auto counting runs
                while (running) {
                    // Reads the speed on every turn, so a change takes effect at the next wait;
                    // for example, a speed of 2 gives one tap every 2000 ms.
                    delay(sharedPrefs.getSeconds() * 1000L)
                    incrementCount()
                }
            }
        } else {
            binding.imgAuto.setImageResource(R.drawable.ic_tc_playbtn)
            binding.imgAutoUp.setImageResource(R.drawable.ic_tc_playbtn)
            animationJob.cancel()
        }
    }

    /**
     * Turning auto mode on does not start the loop here; it only shows a dialog whose listeners
     * receive this fragment and a code.
     */
    fun togglePlay() {
        running = !running

        if (running) {
            val seconds = sharedPrefs.getSeconds()

            if (seconds == 0) {

                showResetDialog()
            } else {


                val dialogView = ContinueTimeDialogBinding.inflate(layoutInflater)
                val dialog = Dialog(
                    requireContext()
                )
                dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setContentView(dialogView.root)
                dialog.create()
                dialog.show()


                // Chooses the plural string when the speed is above 1: a speed of 3 uses second_s,
                // and a speed of 1 uses second_.
                var speed: String =
                    sharedPrefs.getSeconds().toString() + " " + getString(R.string.second_)

                if (sharedPrefs.getSeconds() > 1) {
                    speed =
                        sharedPrefs.getSeconds().toString(

                        ) + " " + getString(R.string.second_s)
                }





                // The parts are joined with no space between the speed and the question text, so
                // any spacing has to come from the strings themselves.
                val finalMsg =
                    getString(R.string.your_previous_count_speed_was) + " " + speed + getString(
                        R.string.do_want_to_continue
                    )

                (dialogView.descView as TextView).text = finalMsg



                dialogView.saveButton.setOnClickListener(DialogClickListener(dialog, this, 5))

                dialogView.cancelButton.setOnClickListener(DialogClickListener(this, dialog, 6))
            }


        } else {
            updatePlayPauseUi()
        }
    }

    fun showCompleteDialog() {
        // Returns when detached, since requireActivity below would throw.
        if (activity == null) {
            return
        }

        // Stops the clock so time does not run while the dialog is up; the next tap restarts it.
        stopTimer()

        val dialogView = layoutInflater.inflate(R.layout.lansalor_set_complet_dialog, null)

        // looks up a child view and fails when the layout lacks it
        fun <T : View> findRequired(id: Int): T =
            dialogView.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(id))

        val btnContinue = findRequired<Button>(R.id.btnContinue)
        val btnReset = findRequired<Button>(R.id.btnReset)
        findRequired<ConstraintLayout>(R.id.cardview)
        val checkbox = findRequired<CheckBox>(R.id.checkbox)
        findRequired<TextView>(R.id.tvDesc)
        findRequired<TextView>(R.id.tvTime)


        val dialog = Dialog(requireActivity())
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        dialog.setContentView(dialogView)
        // The dialog cannot be cancelled, so only its two buttons close it.
        dialog.setCancelable(false)
        dialog.create()
        dialog.show()

        // The checkbox listener gets code 1, the continue button code 0 and the reset button code
        // 1.
        checkbox.setOnCheckedChangeListener(CheckedChangeListener(this, 1))


        btnContinue.setOnClickListener(DialogClickListener(dialog, this, 0))
        btnReset.setOnClickListener(DialogClickListener(dialog, this, 1))
    }

    fun stopTimer() {
        // elapsedMillis is kept, so the next startTimer continues from the same value.
        timerJob?.cancel()
        isTimerActive = false
    }

    /**
     * Swaps the play and stop icons, then adds one second per tick on the main thread until
     * stopTimer cancels the job.
     */
    fun startTimer() {
        if (!isTimerActive) {
            binding.imgPlayCounterStop.visibility = View.VISIBLE
            binding.imgPlayCounter.visibility = View.GONE
            timerJob = CoroutineScope(Dispatchers.Main).launch {
                // counts the elapsed seconds and shows them on the main thread
                while (isActive) {
                    delay(1000)
                    elapsedMillis++
                    binding.tvTimeCounter.text = formatTime(elapsedMillis)
                }
            }
            isTimerActive = true
        }
    }

    fun resetCounter() {


        // Zeroes the count, the seconds and the laps text, but not the lapCount field or
        // sessionCount; after stopTimer, the next tap restarts the clock from 00:00:00.
        count = 0
        elapsedMillis = 0
        binding.txtCount.text = count.toString()
        binding.textview.text = count.toString()

        binding.tvNumberOfLaps.text = count.toString()


        updateProgress()


        stopTimer()


    }


    /**
     * The cancel button gets code 3 and the save button code 4.
     */
    fun showConfirmDialog() {

        val dialogView = ConfirmDialogBinding.inflate(layoutInflater)
        val dialog = Dialog(requireActivity())
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(dialogView.root)

        dialog.create()
        dialog.show()


        val btnContinue = dialogView.cancelButton

        val btnReset = dialogView.saveButton

        btnContinue.setOnClickListener(DialogClickListener(dialog, this, 3))
        btnReset.setOnClickListener(DialogClickListener(this, dialog, 4))
    }

    /**
     * Treats the input as seconds: 3725 gives 01:02:05. Hours are not capped, so 360000 gives
     * 100:00:00.
     */
    fun formatTime(millis: Long): String {


        return String.format("%02d:%02d:%02d",
            millis / 3600,
            (millis % 3600) / 60,
            millis % 60)
    }

    /**
     * Calls the DAO synchronously, so it must run off the main thread, as onPause does. It
     * overwrites today's count and time rather than adding to them: a stored 40 and an incoming 55
     * leave 55.
     */
    fun saveRecord(dailyZikrCount: DailyZikrCount) {

        val todayRecord = lansalorDao.getDailyCount(dailyZikrCount.todayDate)

        if (todayRecord != null) {

            todayRecord.let {
                it.count = dailyZikrCount.count
                it.totalTime = dailyZikrCount.totalTime
                it.todayDate = dailyZikrCount.todayDate
            }

            lansalorDao.updateDailyCount(todayRecord)
        } else {

            val newRecord = DailyZikrCount(
                dailyZikrCount.count,
                dailyZikrCount.totalTime,
                dailyZikrCount.todayDate
            )

            lansalorDao.insertDailyCount(newRecord)
        }
    }

    /**
     * Sets the maximum to target and the progress to count; both branches are the same, so a count
     * of 40 against 33 is passed through unchanged.
     */
    fun updateProgress() {

        binding.progreeBar.setMax(target.toFloat())

        if (count >= target) {

            binding.progreeBar.setProgress(count.toFloat())


        } else {

            binding.progreeBar.setProgress(count.toFloat())
        }
    }

    /**
     * Starts as a bare Job so the first cancel in updatePlayPauseUi has something to cancel; each
     * start of auto mode replaces it.
     */
    var animationJob: Job = Job()
}
