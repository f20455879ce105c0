package app.ui.click

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.lansalor.ui.ZikarAdapter
import app.lansalor.ui.ZikarViewHolder
import kotlin.jvm.internal.Ref

/**
 * Click listener with two behaviours selected by [mode]:
 * 0 throttles clicks to [payload] by at least [value] milliseconds,
 * any other mode stores [value] in the lansalor preferences and reports the holder position to the adapter.
 */
class ThrottledClickListener(
    val mode: Int,
    val value: Long,
    val owner: Any,
    val payload: Any,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                val lastTime = owner as Ref.LongRef
                @Suppress("UNCHECKED_CAST")
                val cb = payload as (View) -> Unit
                val now = System.currentTimeMillis()
                // Clicks less than value ms after the last accepted one are dropped; with value
                // 500 and a last click at 1000, a click at 1400 is ignored and one at 1500 runs.
                if (now - lastTime.element >= value) {
                    lastTime.element = now
                    // Throws if the view is null.
                    cb.invoke(view!!)
                }
            }
            else -> {
                val adapter = owner as ZikarAdapter
                val holder: RecyclerView.ViewHolder = payload as ZikarViewHolder
                val context = adapter.context
                // The value is truncated to Int before it is stored.
                context
                    .getSharedPreferences("lansalor_prefs", Context.MODE_PRIVATE)
                    .edit()
                    .putInt("datamodelkey", value.toInt())
                    .apply()
                // The position is read when the click happens, so it follows any rebinding of the
                // holder.
                val pos = holder.getPosition()
                adapter.onEdit(pos)
            }
        }
    }
}
