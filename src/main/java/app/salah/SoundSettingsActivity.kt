package app.salah

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.lansalor.support.AppUiUtils

/** The free counter's sound settings: the counter's sound and vibration dialog, closed with it. */
class SoundSettingsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUiUtils.showSettingsDialog(this, layoutInflater).setOnDismissListener { finish() }
    }
}
