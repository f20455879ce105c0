package app.lansalor.ui

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import java.io.Serializable

/**
 * One listener serves two click actions chosen by mode. Each mode casts the untyped fields to
 * different types, so arguments that don't match the mode fail with ClassCastException at click
 * time.
 */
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
                val name = extra as String
                val container = target as ViewGroup
                val context = container.context
                val intent = Intent()
                intent.action = "android.intent.action.SEND"
                // The text and its source go in one extra, so the second does not replace the first.
                intent.putExtra("android.intent.extra.TEXT", description + "\n" + name)
                intent.type = "text/plain"
                context.startActivity(Intent.createChooser(intent, null))
            }

            else -> {
                // needs LanguageActivity, model.LanguageItem: lines parked in unbuilt/app/lansalor/ui/ActionClickListener.kt
            }
        }
    }
}
