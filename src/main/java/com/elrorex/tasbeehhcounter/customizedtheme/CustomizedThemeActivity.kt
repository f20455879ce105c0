package com.elrorex.tasbeehhcounter.customizedtheme

import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.edit
import app.lansalor.support.AppPrefs
import app.lansalor.support.AppUiUtils
import app.lansalor.ui.ImageCountAdapter
import app.lansalor.ui.ThemeAdapter
import app.profile.ActivityBinder
import app.ui.binding.CustomizedThemeBinding
import callback.GradientCallback
import callback.ThemeCallback
import com.elrorex.tasbih.counter.tasbeehhcounter.R

/**
 * The custom look, opened from the theme screen's first row: the counter's face gets a colour (the
 * first row of the backgrounds steps through the round colours) or a gradient, and its buttons a
 * set of images. The preview shows them; Done keeps them, with the custom look turned on, for the
 * counter the extra isHome names (the counter's home_* keys, else the free counter's free_* keys).
 */
class CustomizedThemeActivity : AppCompatActivity() {

    val binding: CustomizedThemeBinding by lazy { ActivityBinder(this, 3).invoke() as CustomizedThemeBinding }
    val keys: String by lazy { if (intent.getBooleanExtra("isHome", true)) "home" else "free" }

    /** -1 when none is picked: a colour (an ARGB value) and a gradient (index into gradientOptions) exclude each other. */
    var color = -1
    var gradient = -1
    var buttons = 0
    private var colorIndex = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val prefs = AppPrefs(this).prefs
        color = prefs.getInt("${keys}_color_bg", -1)
        gradient = prefs.getInt("${keys}_grandient_bg", -1)
        buttons = prefs.getInt("${keys}_button_pos_bg", 0)
        binding.imgBackCustomized.setOnClickListener { finish() }
        binding.recycleCustomize.adapter = ThemeAdapter(this, AppUiUtils.gradientOptions, object : ThemeCallback {
            override fun invoke() {
                colorIndex = (colorIndex + 1) % AppUiUtils.colorOptions.size
                color = Color.parseColor(AppUiUtils.colorOptions[colorIndex].progressColor)
                gradient = -1
                showPreview()
            }
        }, object : GradientCallback {
            override fun invoke(p1: Int) {
                gradient = p1
                color = -1
                showPreview()
            }
        })
        binding.recycleCounterws.adapter = ImageCountAdapter(this, AppUiUtils.iconSets, object : GradientCallback {
            override fun invoke(p1: Int) {
                buttons = p1
                showPreview()
            }
        })
        binding.butnDone.setOnClickListener {
            prefs.edit {
                putBoolean("${keys}_customise_theme", true)
                putInt("${keys}_color_bg", color)
                putInt("${keys}_grandient_bg", gradient)
                putInt("${keys}_button_pos_bg", buttons)
            }
            finish()
        }
        showPreview()
    }

    /** The face and buttons as the counter will show them. */
    fun showPreview() {
        binding.imgCountFace.clearColorFilter()
        binding.imgCountFace.setImageResource(if (color != -1) R.drawable.round_textview_bg else R.drawable.circular_textview_bg)
        if (color != -1) {
            binding.imgCountFace.setColorFilter(color)
        } else if (gradient != -1) {
            val face = (binding.imgCountFace.drawable as BitmapDrawable).bitmap
            binding.imgCountFace.setImageBitmap(AppUiUtils.applyGradient(this, face, AppUiUtils.gradientOptions[gradient].startColor))
        }
        val icons = AppUiUtils.iconSets[buttons]
        binding.imgCounter.setImageResource(icons.counterIcon)
        binding.imgReset.setBackgroundResource(icons.resetBackground)
        binding.imgDecrement.setBackgroundResource(icons.decrementBackground)
    }
}
