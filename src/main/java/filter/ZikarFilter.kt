package filter

import android.widget.Filter
import app.lansalor.ui.ZikarAdapter
import zikr.DhikrItem

/**
 * The dhikr list's search: keeps the dhikr of the adapter's full copy whose name contains the
 * typed text (any case); an empty text shows them all.
 */
class ZikarFilter(private val adapter: ZikarAdapter) : Filter() {
    override fun performFiltering(constraint: CharSequence?): FilterResults {
        val text = constraint?.toString()?.trim().orEmpty()
        val found = adapter.allZikars.filter { it.zikrName.contains(text, ignoreCase = true) }
        return FilterResults().apply { values = found; count = found.size }
    }

    @Suppress("UNCHECKED_CAST")
    override fun publishResults(constraint: CharSequence?, results: FilterResults) {
        adapter.zikarList.clear()
        adapter.zikarList.addAll(results.values as List<DhikrItem>)
        adapter.notifyDataSetChanged()
    }
}
