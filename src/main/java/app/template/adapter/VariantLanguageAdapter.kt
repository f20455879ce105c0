/*
 * Holds a list of languages and the one picked item, and each setter replaces its state and
 * redraws every row. Tapping a row only reports that row's item to the listener and does not move
 * the radio mark. The caller must call setSelected to change which row is checked.
 */
package app.template.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.language.LanguageItem
import app.vsl.template3.Template3LanguageModel
import com.elrorex.tasbih.counter.tasbeehhcounter.R

/** The rows of a first-open language screen: flag, name and a radio button on the picked one. */
class VariantLanguageAdapter(val variant: Int) : RecyclerView.Adapter<VariantLanguageAdapter.Holder>() {
    /**
     * Starts empty, so getItemCount returns 0 and nothing is drawn until setLanguages is called.
     */
    private var languages: List<LanguageItem> = emptyList()
    /**
     * Null means no row is checked.
     */
    private var selected: LanguageItem? = null
    /**
     * Read at tap time, so a listener set after binding still receives taps on rows that are
     * already drawn. Taps before any listener is set do nothing.
     */
    private var changeListener: ((LanguageItem) -> Unit)? = null

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    fun setChangeListener(listener: (LanguageItem) -> Unit) {
        changeListener = listener
    }

    fun setLanguages(list: List<LanguageItem>) {
        languages = list
        notifyDataSetChanged()
    }

    fun setSelected(item: LanguageItem?) {
        selected = item
        notifyDataSetChanged()
    }

    override fun getItemCount() = languages.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.adapter_languages, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // Every item must be a Template3LanguageModel. Any other LanguageItem throws a
        // ClassCastException here.
        val item = languages[position] as Template3LanguageModel
        val view = holder.itemView
        view.findViewById<TextView>(R.id.txtName).text = item.languageName
        view.findViewById<ImageView>(R.id.imgFlag).apply {
            // Both branches are set because views are recycled. A row with no flag must hide an
            // image that was shown for an earlier row.
            visibility = if (item.flag == null) View.GONE else View.VISIBLE
            item.flag?.let { setImageResource(it) }
        }
        // Uses equals, so an item that is a different object but equal to the selected one is also
        // checked.
        view.findViewById<RadioButton>(R.id.rbLang).isChecked = item == selected
        view.findViewById<View>(R.id.llParent).setOnClickListener { changeListener?.invoke(item) }
    }
}
