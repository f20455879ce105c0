package app.onboarding

import android.view.View
import app.lansalor.ui.GradientViewHolder
import app.lansalor.ui.ImageCountAdapter
import app.lansalor.ui.ImageCountViewHolder
import app.lansalor.ui.ThemeAdapter
import app.lansalor.ui.ZikarAdapter
import app.lansalor.ui.ZikarViewHolder

/**
 * A row's click handed on to its adapter's callback; [mode] picks the adapter. Mode 5: the dhikr
 * list's delete button asks for the row's position to be deleted. Modes 4 (an icon set) and 6 (a
 * gradient) of the custom theme screen: the row is told to the screen and becomes the one marked.
 */
class ViewClickWrapper(private val mode: Int, private val owner: Any, private val holder: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            4 -> {
                val adapter = owner as ImageCountAdapter
                val position = (holder as ImageCountViewHolder).bindingAdapterPosition
                adapter.onItemClick.invoke(position)
                adapter.notifyItemChanged(adapter.selectedPosition)
                adapter.selectedPosition = position
                adapter.notifyItemChanged(position)
            }
            5 -> (owner as ZikarAdapter).onDelete((holder as ZikarViewHolder).bindingAdapterPosition)
            6 -> {
                val row = owner as GradientViewHolder
                val adapter = holder as ThemeAdapter
                row.onGradientSelected.invoke(row.bindingAdapterPosition)
                adapter.notifyItemChanged(adapter.selectedPosition)
                adapter.selectedPosition = row.bindingAdapterPosition
                adapter.notifyItemChanged(adapter.selectedPosition)
            }
        }
    }
}
