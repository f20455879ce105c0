package com.elrorex.tasbeehhcounter.ui.activities

import ads.interstitial.AdManager
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.Window
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.lansalor.support.AppPrefs
import app.lansalor.ui2.ApplyClickListener
import app.lansalor.ui2.DialogClickListener
import app.lansalor.ui2.DragTouchListener
import app.lansalor.ui2.FullScreenClickListener
import app.lansalor.ui2.FullScreenTouchListener
import app.lansalor.ui2.LoadSavedCount
import app.lansalor.ui2.LoadTodayEntry
import app.lansalor.ui2.LoadTodayRecord
import app.lansalor.ui2.MediaCompletionListener
import app.lansalor.ui2.RepeatingActionRunnable
import app.lansalor.ui2.SaveRecord
import app.lansalor.ui2.SeekBarAnimationCoroutine
import app.lansalor.ui2.ViewPositionRunnable
import app.ui.binding.ConfirmDialogBinding
import app.ui.binding.DashboardBinding
import com.elrorex.tasbeehhcounter.common.dataase.AppDatabase
import com.elrorex.tasbih.counter.tasbeehhcounter.R
import dao.TasbeehDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import me.tankery.lib.circularseekbar.CircularSeekBar
import zikr.DailyZikrCount
import zikr.DhikrItem

/**
 * The full-screen counter of the current dhikr (`datamodelkey`): a tap on the count or a +1 counts
 * one, a −1 takes one back, a held button repeats; the ring fills once a target, and each full ring
 * is a lap and a round. Reset, dark and light, a panel shown on demand, and a small counter that
 * can be dragged and keeps its place. On pause the count goes back to the dhikr and today's total
 * to the day's row.
 */
class FulScreenActivity : AppCompatActivity() {
    /** The interstitials between the screen's actions (AdManager.onUserAction). */
    val adHelper = AdManager()

    companion object {
        const val INIT_VALUE = 0

        /** A tap on the count: one more, as the +1 buttons. */
        @JvmStatic
        fun handleClick(activity: FulScreenActivity) = activity.onFirstOption()

        /** Writes [record]'s count and time into the row of its date, or adds that row. */
        @JvmStatic
        fun saveDailyRecord(activity: FulScreenActivity, record: DailyZikrCount) {
            val dao = activity.getRepository()
            val today = dao.getDailyCount(record.todayDate)
            if (today == null) {
                dao.insertDailyCount(record)
            } else {
                today.count = record.count
                today.totalTime = record.totalTime
                dao.updateDailyCount(today)
            }
        }
    }

    lateinit var binding: DashboardBinding
    @JvmField var appPrefs: AppPrefs? = null
    /** Where the small counter's place is kept. */
    @JvmField var positionStore: AppPrefs? = null
    @JvmField var currentItem: DhikrItem? = null
    @JvmField var zikrCount = 0
    @JvmField var todayCount = 0
    @JvmField var rounds = 0
    @JvmField var laps = 0
    @JvmField var timerValue = 0L
    @JvmField var zikrLimit = 33
    /** The ring's share of one count: [maxProgress] over the target. */
    @JvmField var progressStep = 0f
    @JvmField var maxProgress = 100f
    @JvmField var roundsJob: Job? = null
    @JvmField var progressVisible = false
    /** Set while a button is held; its runnable repeats while it is set. */
    @JvmField var handler: Handler? = null
    @JvmField var animation: Animation? = null
    @JvmField val starsRunnable = RepeatingActionRunnable(this, 3)
    @JvmField val starsSecondRunnable = RepeatingActionRunnable(this, 2)
    @JvmField val starsThirdRunnable = RepeatingActionRunnable(this, 0)
    @JvmField val crownRunnable = RepeatingActionRunnable(this, 1)
    var isDragEnabled = true
    var offsetX = 0f
    var offsetY = 0f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ful_screen)
        fun <T : View> find(id: Int): T = findViewById(id)
        binding = DashboardBinding(find(R.id.fullScreenRoot), find(R.id.starsImage), find(R.id.starsSecondImage),
            find(R.id.starsThirdImage), find(R.id.crownImage), find(R.id.topLayout), find(R.id.midLayout), null, null, null,
            null, null, null, null, find(R.id.crownIcon), null, null, null, find(R.id.textProgress), find(R.id.showMoreIcon),
            find(R.id.showMoreIconUn), find(R.id.seekBar), find(R.id.layoutTop), find(R.id.dailyTarget), find(R.id.dailyTargetUn),
            null, null)
        binding.infoLayout = find(R.id.infoLayout)
        binding.infoLayout2 = find(R.id.infoLayout2)
        binding.infoLayout3 = find(R.id.infoLayout3)
        binding.progressBarLong = find(R.id.progressBarLong)
        binding.movableView = find(R.id.movableView)
        animation = AnimationUtils.loadAnimation(this, R.anim.fade_in)
        appPrefs = AppPrefs(this)
        positionStore = appPrefs

        binding.dailyTarget.setOnClickListener(FullScreenClickListener(this, 0))
        binding.starsImage.setOnClickListener(FullScreenClickListener(this, 1))
        binding.starsSecondImage.setOnClickListener(FullScreenClickListener(this, 2))
        binding.starsThirdImage.setOnClickListener(FullScreenClickListener(this, 3))
        binding.crownImage.setOnClickListener(FullScreenClickListener(this, 4))
        binding.starsImage.setOnTouchListener(FullScreenTouchListener(3, this, binding))
        binding.starsSecondImage.setOnTouchListener(FullScreenTouchListener(0, this, binding))
        binding.starsThirdImage.setOnTouchListener(FullScreenTouchListener(1, this, binding))
        binding.crownImage.setOnTouchListener(FullScreenTouchListener(2, this, binding))
        binding.crownIcon.setOnClickListener(FullScreenClickListener(this, 6))
        binding.infoLayout2.setOnClickListener(ApplyClickListener(0, this, binding))
        binding.infoLayout3.setOnClickListener(ApplyClickListener(1, this, binding))
        binding.showMoreIcon.setOnClickListener(ApplyClickListener(this, binding))
        binding.showMoreIconUn.setOnClickListener(ApplyClickListener(3, this, binding))
        binding.movableView.setOnTouchListener(DragTouchListener(this, 0))

        // The small counter goes back to where it was last dropped.
        val prefs = appPrefs!!.prefs
        if (prefs.contains("xvalue")) {
            binding.movableView.post(ViewPositionRunnable(this, prefs.getFloat("xvalue", 0f), prefs.getFloat("yvalue", 0f), 0))
        }
        lifecycleScope.launch {
            LoadSavedCount(this@FulScreenActivity, null).invokeSuspend(Unit)
            LoadTodayEntry(this@FulScreenActivity, null).invokeSuspend(Unit)
        }
    }

    override fun onPause() {
        super.onPause()
        currentItem?.zikrCount = zikrCount
        currentItem?.laps = laps
        lifecycleScope.launch {
            SaveRecord(this@FulScreenActivity, null).invokeSuspend(Unit)
            LoadTodayRecord(this@FulScreenActivity, null).invokeSuspend(Unit)
        }
    }

    fun getRepository(): TasbeehDao = AppDatabase.getInstance(this).weeklyDao()

    /** The +1 of the panel (first) and of the small counter (third); the −1 of each (second, fourth). */
    fun onFirstOption() = FullScreenClickListener(this, 7).onClick(binding.starsImage)

    fun onSecondOption() = FullScreenClickListener(this, 5).onClick(binding.starsSecondImage)

    fun onThirdOption() = FullScreenClickListener(this, 7).onClick(binding.starsThirdImage)

    fun onFourthOption() = FullScreenClickListener(this, 5).onClick(binding.crownImage)

    /** The ring shows the count within the current target; the laps are shown beside it. */
    fun updateProgress() {
        val target = zikrLimit.coerceAtLeast(1)
        progressStep = maxProgress / target
        val seekBar = binding.seekBar as CircularSeekBar
        seekBar.max = maxProgress
        seekBar.progress = zikrCount % target * progressStep
        binding.textProgress.text = laps.toString()
    }

    /**
     * After one more: at each multiple of the target the laps are the whole targets counted, as on
     * the counter, and the ring's round is one more (after 100 they start again from 0 with the
     * ring's animation); the ring moves on, the count is kept and the click sound plays.
     */
    fun onCountIncreased() {
        val target = zikrLimit.coerceAtLeast(1)
        if (zikrCount % target == 0) {
            laps = zikrCount / target
            rounds++
            if (rounds >= 100) {
                rounds = 0
                roundsJob?.cancel()
                roundsJob = CoroutineScope(Dispatchers.Main).launch { SeekBarAnimationCoroutine(this@FulScreenActivity).animate() }
            }
        }
        updateProgress()
        appPrefs!!.setZikarCount(zikrCount, this)
        appPrefs!!.setCountLimit((binding.seekBar as CircularSeekBar).progress.toInt(), this)
        if (appPrefs!!.prefs.getBoolean("is_sound", true)) {
            try {
                MediaPlayer.create(this, appPrefs!!.beepSound).apply { setOnCompletionListener(MediaCompletionListener(0)) }.start()
            } catch (_: Exception) {
            }
        }
    }

    fun showResetDialog() {
        val dialogView = ConfirmDialogBinding.inflate(layoutInflater)
        val dialog = Dialog(this)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(dialogView.root)
        dialog.show()
        dialogView.cancelButton.setOnClickListener(DialogClickListener(dialog, this, 0))
        dialogView.saveButton.setOnClickListener(DialogClickListener(this, dialog))
        // The laps shown follow a reset too.
        dialog.setOnDismissListener { updateProgress() }
    }
}
