package app.language3

import app.layout.LayoutHolder
import com.elrorex.tasbih.counter.tasbeehhcounter.R

/** Template 4's language screens: their layout; the languages come from the remote list. */
object ExtraProvider : () -> LayoutHolder {
    override fun invoke() = LayoutHolder(R.layout.activity_language, emptyList())
}
