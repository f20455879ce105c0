/*
 * Holds the counter's customisation tables and UI helpers that several screens share. The option
 * lists are fixed resource tables picked by position. applyGradient recolours a shape bitmap. The
 * date helpers build yyyy-MM-dd keys that mergeDayRecords lines up with stored daily counts. The
 * dialog helpers inflate layouts into borderless, untitled dialogs; the settings dialog first
 * copies AppPrefs values into its switches, seek bars and radio group and only then attaches
 * listener objects that receive later changes.
 */
package app.lansalor.support

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.ColorDrawable
import android.media.AudioManager
import android.os.Build
import android.os.Vibrator
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.profile.AppUtilsKt.createOneShotVibration
import com.elrorex.tasbih.counter.tasbeehhcounter.R
import com.elrorex.tasbih.counter.tasbeehhcounter.databinding.DialogSettingsHomeBinding
import com.elrorex.tasbih.counter.tasbeehhcounter.databinding.NodataDialogueLayoutBinding
import customization.ColorOption
import customization.GradientOption
import customization.IconSet
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import zikr.DailyZikrCount
import shapes.ShapeOption

/**
 * The counter looks and the helpers the screens share; Java and Kotlin call them as AppUiUtils.x.
 */
object AppUiUtils {

/**
 * Nine shapes; each entry pairs a tc_ drawable with the same white drawable repeated in its other
 * three slots.
 */
@JvmField
val shapeOptions = listOf(
    ShapeOption(R.drawable.tc_circle, R.drawable.circle_white, R.drawable.circle_white, R.drawable.circle_white),
    ShapeOption(R.drawable.tc_rectangle, R.drawable.rectangle_white, R.drawable.rectangle_white, R.drawable.rectangle_white),
    ShapeOption(R.drawable.tc_pentagon, R.drawable.pentagon_white, R.drawable.pentagon_white, R.drawable.pentagon_white),
    ShapeOption(R.drawable.tc_pentagon_flat, R.drawable.pentagon_flat_white, R.drawable.pentagon_flat_white, R.drawable.pentagon_flat_white),
    ShapeOption(R.drawable.tc_square, R.drawable.square_white, R.drawable.square_white, R.drawable.square_white),
    ShapeOption(R.drawable.tc_triangle, R.drawable.triangle_white, R.drawable.triangle_white, R.drawable.triangle_white),
    ShapeOption(R.drawable.tc_triangle_flat, R.drawable.triangle_flat_white, R.drawable.triangle_flat_white, R.drawable.triangle_flat_white),
    ShapeOption(R.drawable.tc_triangle_flate, R.drawable.triangle_flate_white, R.drawable.triangle_flate_white, R.drawable.triangle_flate_white),
    ShapeOption(R.drawable.tc_pentagon_resize, R.drawable.pentagon_resize_white, R.drawable.pentagon_resize_white, R.drawable.pentagon_resize_white),
)

/**
 * Six entries, each a selection drawable with a colour given as a #RRGGBB string.
 */
@JvmField
val colorOptions = listOf(
    ColorOption(R.drawable.violte_color_selected, "#460E0E"),
    ColorOption(R.drawable.red_color_selected, "#2A5775"),
    ColorOption(R.drawable.pink_color_selected, "#AA882A"),
    ColorOption(R.drawable.dpurple_color_selected, "#007475"),
    ColorOption(R.drawable.yellow_color_selected, "#FFDD00"),
    ColorOption(R.drawable.green_color_selected, "#045DAA")
)

/**
 * Six triples of main, back and reset drawables, in the order resize, colour, melody, distance,
 * tilt, theme.
 */
@JvmField
val iconSets = listOf(
    IconSet(R.drawable.tc_resize, R.drawable.ic_tc_resizeback, R.drawable.ic_tc_resizereset),
    IconSet(R.drawable.tc_color, R.drawable.ic_tc_colorback, R.drawable.ic_tc_resetcolor),
    IconSet(R.drawable.tc_melody, R.drawable.ic_tc_melodyback, R.drawable.tc_resetmelody),
    IconSet(R.drawable.tc_distance, R.drawable.ic_tc_distanceback, R.drawable.ic_tc_distancereset),
    IconSet(R.drawable.tc_tilt, R.drawable.ic_tc_tiltback, R.drawable.ic_tc_resettilt),
    IconSet(R.drawable.tc_theme, R.drawable.ic_tc_themeback, R.drawable.ic_tc_themereset)
)

/**
 * Eight entries; gradient_yellow is both first and last, so indexes 0 and 7 give the same
 * drawable.
 */
@JvmField
val gradientOptions = listOf(
    GradientOption(R.drawable.gradient_yellow),
    GradientOption(R.drawable.green_gradient),
    GradientOption(R.drawable.blue_gradient),
    GradientOption(R.drawable.pink_gradient),
    GradientOption(R.drawable.orange_gradient),
    GradientOption(R.drawable.dark_green_gradient),
    GradientOption(R.drawable.shoking_gradient),
    GradientOption(R.drawable.gradient_yellow)
)

/**
 * Returns a new bitmap that keeps the original's shape but takes its colours from the gradient:
 * the gradient is stretched to the original's size, and SRC_IN keeps it only where the original
 * has alpha, scaled by that alpha. The original's own colours do not survive.
 */
@JvmStatic
fun applyGradient(context: Context, originalBitmap: Bitmap, gradientDrawableResId: Int): Bitmap {
    // Load the gradient Drawable from resources
    val gradientDrawable = ContextCompat.getDrawable(context, gradientDrawableResId)
    // A missing drawable returns the same bitmap object, not a copy, so callers can't assume a
    // fresh bitmap.
    if (gradientDrawable == null) {
        Log.e("GradientResource", "Drawable resource not found")
        return originalBitmap // Return the original bitmap if the drawable is not valid
    }

    // Create a bitmap from the gradient drawable with the same dimensions as the original bitmap
    val gradientBitmap = Bitmap.createBitmap(
        originalBitmap.width, originalBitmap.height, Bitmap.Config.ARGB_8888
    )

    // Create a Canvas and draw the gradient drawable onto the gradientBitmap
    val tempCanvas = Canvas(gradientBitmap)
    // The bounds match the bitmap size, so the gradient is stretched to fill it whatever its own
    // dimensions.
    gradientDrawable.setBounds(0, 0, tempCanvas.width, tempCanvas.height)
    gradientDrawable.draw(tempCanvas)

    // Create a mutable bitmap to hold the result
    val result = Bitmap.createBitmap(originalBitmap.width, originalBitmap.height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(result)

    // Draw the original bitmap onto the result canvas
    canvas.drawBitmap(originalBitmap, 0f, 0f, null)

    // Use a Paint with a Xfermode to apply the gradient mask
    val paint = Paint()
    // With SRC_IN each result pixel is the gradient's colour times the alpha already drawn there,
    // so transparent parts of the original stay transparent.
    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)

    // Draw the gradient bitmap onto the result canvas with the specified paint
    canvas.drawBitmap(gradientBitmap, 0f, 0f, paint)

    return result
}

// Helper function to format time as HH:mm:ss
@JvmStatic
fun formatDuration(seconds: Long): String {
    // Hours are not wrapped at 24: 3725 gives 1, 2 and 5, so "01:02:05", and 90000 gives
    // "25:00:00".
    val hours = seconds / 3600
    val minutes = (seconds % 3600) / 60
    val secs = seconds % 60
    return String.format("%02d:%02d:%02d", hours, minutes, secs)
}

/**
 * Both ends are inclusive and the start's time of day is kept; a start at 10:00 and an end at
 * 09:00 three days later yield three strings, not four. A start after the end gives an empty list.
 */
@JvmStatic
fun datesBetween(startDate: Long, endDate: Long): ArrayList<String> {
    val list = ArrayList<String>()
    val c = Calendar.getInstance().apply { timeInMillis = startDate }
    while (c.timeInMillis <= endDate) {
        // The yyyy-MM-dd pattern must match the todayDate keys that mergeDayRecords compares
        // against.
        val date = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(c.time)
        list.add(date)
        c.add(Calendar.DAY_OF_MONTH, 1)
    }
    return list
}

/**
 * Seven strings, oldest first, ending with today.
 */
@JvmStatic
fun lastSevenDays(): ArrayList<String> {
    val list = ArrayList<String>()
    val c = Calendar.getInstance()
    // start at 6 days ago
    c.add(Calendar.DAY_OF_YEAR, -6)
    repeat(7) {
        val date = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(c.time)
        list.add(date)
        c.add(Calendar.DAY_OF_YEAR, 1)
    }
    return list
}

/**
 * One entry per date, in allDates order; a date with no record gets DailyZikrCount(0, 0L, date).
 * With duplicate todayDate values associateBy keeps the last record, and records outside allDates
 * are dropped.
 */
@JvmStatic
fun mergeDayRecords(
    records: ArrayList<DailyZikrCount>,
    allDates: ArrayList<String>
): ArrayList<DailyZikrCount> {
    val recordsMap = records.associateBy { it.todayDate }
    return ArrayList(
        allDates.map { date ->
            recordsMap[date] ?:
            DailyZikrCount(0, 0L, date)
        }
    )
}

/**
 * As an extension with JvmStatic, Java calls this as AppUiUtils.showNoDataDialog(context).
 */
@JvmStatic
fun Context.showNoDataDialog() {
    val binding: NodataDialogueLayoutBinding =
        NodataDialogueLayoutBinding.inflate(LayoutInflater.from(this))

    val dialog = Dialog(this).apply {
        // requestWindowFeature must run before setContentView, or Android throws once content is
        // set.
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        create()
    }

    binding.butnYess.setOnClickListener {
        dialog.dismiss()
    }

    dialog.show()
}

/**
 * with(activity) makes the activity the receiver for Dialog(this) and getSystemService. The layout
 * is inflated with the given inflater, not the activity's own.
 */
@JvmStatic
fun showSettingsDialog(activity: FragmentActivity, layoutInflater: LayoutInflater) = with(activity) {
    val binding = DialogSettingsHomeBinding.inflate(
        layoutInflater,
        null,
        false
    )

    val dialog = Dialog(this).apply {
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)          // <-------- bind root
        create()
    }

    // ----- init UI from user preferences -----
    val appPrefs = AppPrefs(activity)
    val prefs = appPrefs.prefs               // convenience

    // Vibration
    binding.switchVibration.isChecked = appPrefs.isVibrationEnabled
    // Only the enabled case changes the views; when disabled they keep their inflated state.
    if (appPrefs.isVibrationEnabled) {
        binding.seekbarVibration.visibility = View.VISIBLE
        binding.switchVibration.isChecked = true
        binding.imgVibration.setImageResource(R.drawable.ic_tc_vibrateon)
    }

    // Sound
    binding.switchSound.isChecked = prefs.getBoolean("is_sound", true)
    if (binding.switchSound.isChecked) {
        binding.switchSound.isChecked = true
        binding.seekBarSOund.visibility = View.VISIBLE
        binding.radios.visibility = View.VISIBLE
        binding.tvClickSound.visibility = View.VISIBLE
        binding.imgSound.setImageResource(R.drawable.ic_tc_volumeon)
    }

    // Beep selection
    when (appPrefs.beepSound) {
        R.raw.beepsound -> binding.radioBeep.isChecked = true
        R.raw.sound_tik -> binding.radioTap.isChecked = true
        else            -> binding.radioOnce.isChecked = true
    }

    // ----- click listeners -----
    binding.cancel.setOnClickListener { dialog.dismiss() }
    // Save only dismisses; anything kept must come from the listeners attached below.
    binding.Save.setOnClickListener { dialog.dismiss() }

    // Listeners are attached only after the views are set from preferences, so that setup does not
    // fire them.
    binding.radios.setOnCheckedChangeListener(
        SoundSelectListener(activity, appPrefs)
    )

    // Sound volume
    val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
    // The seek bar runs in the device's STREAM_MUSIC volume steps, from 0 to that stream's
    // maximum.
    binding.seekBarSOund.max  = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
    binding.seekBarSOund.progress = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
    binding.seekBarSOund.setOnSeekBarChangeListener(
        VolumeSeekListener(audioManager, activity, appPrefs )
    )
    binding.switchSound.setOnCheckedChangeListener(
        SoundToggleListener(binding, appPrefs)
    )

    // Vibration seek-bar & switch
    binding.seekbarVibration.progress = prefs.getFloat("seekbar_value_vibration", 100f).toInt()
    binding.switchVibration.setOnCheckedChangeListener(
        VibrationToggleListener(binding, appPrefs, activity)
    )
    binding.seekbarVibration.setOnSeekBarChangeListener(
        VibrationSeekListener(activity, appPrefs)
    )

    dialog.show()
    // The dialog is handed back, so a screen that shows only it can close with it.
    dialog
}

@Suppress("DEPRECATION")
@JvmStatic
fun vibrate(progress: Float,activity: Activity) {
    val vibrator = activity.getSystemService(Activity.VIBRATOR_SERVICE) as Vibrator

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        // Only 1 to 255 is used as given; 0, negatives and anything above 255 fall back to 100,
        // and 128.7 becomes 128.
        val amplitude = if (progress > 0f && progress <= 255f) progress.toInt() else 100

        vibrator.vibrate(createOneShotVibration(amplitude))
    } else {
        // Before Android O the progress is ignored and a fixed 300 ms vibration is used.
        vibrator.vibrate(300)
    }
}

@JvmStatic
fun showtoast(activity: Activity, message: String) {
    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
}
}
