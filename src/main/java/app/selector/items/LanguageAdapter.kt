/*
 * Shows language rows in a RecyclerView, each with the row's name and a flag chosen from the
 * language code. Clicks reach each holder through clickForwarder.
 */
package app.selector.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.digest.ui.ListDigestItem
import ru.cybenia.app.R
import ru.cybenia.app.domain.model.Language

class LanguageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField val items = ArrayList<ListDigestItem>()

    @JvmField var onItemClick: (ListDigestItem) -> Unit = {}

    /**
     * onItemClick is read at click time, not at holder creation, so a handler assigned after
     * holders exist still receives taps.
     */
    val clickForwarder : (ListDigestItem) -> Unit = { item -> onItemClick(item) }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates ItemViewHolder instances.
        with(holder as ItemViewHolder) {
            val item = items[position]
            this.item = item
            val code = (item.model.payload as Language).code

            // Only the exact code "ru" gets the Russian flag. Every other code, including "RU"
            // (equals is case-sensitive), gets the English flag.
            val flagId = if (code.equals("ru")) R.drawable.flag_ru else R.drawable.flag_en
            labelView.text = item.model.name
            imageView.setImageResource(flagId)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.language_row, parent, false) as ViewGroup

        return ItemViewHolder(view, clickForwarder)
    }

    override fun getItemCount() = items.size
}
