package app.lansalor.toggle

import android.widget.CompoundButton
import androidx.core.content.edit
import app.salah.CounterFragment

/**
 * The completion dialog's "don't show again" box: while it is ticked the counter skips the dialog.
 * kind is the first commit's listener kind; 1, this box, is the only one it creates.
 */
class CheckedChangeListener(private val fragment: CounterFragment, private val kind: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        fragment.sharedPrefs.prefs.edit { putBoolean("showSetDialog", isChecked) }
    }
}
