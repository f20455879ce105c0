package app.lansalor.toggle

import android.widget.CompoundButton
import androidx.core.content.edit
import app.salah.CounterFragment

/**
 * The completion dialog's "don't show again" box: while it is ticked the counter skips the dialog.
 */
class CheckedChangeListener(private val fragment: CounterFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        fragment.sharedPrefs.prefs.edit { putBoolean("showSetDialog", isChecked) }
    }
}
