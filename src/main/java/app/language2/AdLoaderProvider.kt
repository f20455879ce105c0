package app.language2

import app.layout.LayoutHolder
import com.elrorex.tasbih.counter.tasbeehhcounter.R

/** Template 3's language screens: their layout; the languages come from the remote list. */
object AdLoaderProvider : () -> Any? {
    override fun invoke(): Any? {
        return LayoutHolder(R.layout.activity_language, emptyList())
    }
}
