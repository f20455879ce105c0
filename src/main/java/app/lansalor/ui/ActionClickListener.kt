/*
 * Handles one click in one of two ways chosen by `mode`: mode 0 shares text through a chooser, and
 * any other mode stores the selected language and lets the language screen continue. The
 * constructor arguments are untyped and `onClick` casts them for the chosen mode, so callers must
 * pass the matching types or the click throws a ClassCastException.
 */
package app.lansalor.ui

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import app.lansalor.support.AppPrefs
import com.elrorex.tasbeehhcounter.ui.activities.LanguageActivity
import java.io.Serializable
import kotlin.jvm.internal.Ref
import model.LanguageItem

class ActionClickListener(
    val owner: Any,
    val data: Any,
    val extra: Serializable,
    val target: KeyEvent.Callback,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                // Shares the item's text through the system chooser
                val description = data as String
                // Mode 0 expects `data` and `extra` to be strings and `target` to be a ViewGroup,
                // whose context starts the chooser.
                val name = extra as String
                val container = target as ViewGroup
                val context = container.context
                val intent = Intent()
                intent.action = "android.intent.action.SEND"
                // The text and its source go in one extra, so the second does not replace the first.
                intent.putExtra("android.intent.extra.TEXT", description + "\n" + name)
                intent.type = "text/plain"
                // A null title leaves the chooser's heading to the system.
                context.startActivity(Intent.createChooser(intent, null))
            }

            else -> {
                // `owner` and `extra` are mutable refs that are read at click time, so the
                // listener sees the latest selection rather than the one at creation.
                val languageItem = owner as Ref.ObjectRef<*>
                val prefs = data as AppPrefs
                val languagePosition = extra as Ref.IntRef
                val activity = target as LanguageActivity
                val selected = languageItem.element
                // With no selection nothing is stored, but the activity still continues.
                if (selected != null) {
                    val code = (selected as LanguageItem).languageCode
                    val preferences = prefs.prefs
                    preferences.edit().putString("lang_code", code).apply()
                    preferences.edit().putInt("lang_pos", languagePosition.element).apply()
                }
                activity.saveLanguageAndContinue()
            }
        }
    }
}
