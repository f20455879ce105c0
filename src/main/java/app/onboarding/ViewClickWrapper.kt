package app.onboarding

import android.view.View
import app.lansalor.ui.ZikarAdapter
import app.lansalor.ui.ZikarViewHolder

/**
 * A row's click handed on to its adapter's callback; [mode] picks the adapter. Mode 5: the dhikr
 * list's delete button asks for the row's position to be deleted.
 */
class ViewClickWrapper(private val mode: Int, private val owner: Any, private val holder: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            5 -> (owner as ZikarAdapter).onDelete((holder as ZikarViewHolder).bindingAdapterPosition)
        }
    }
}
