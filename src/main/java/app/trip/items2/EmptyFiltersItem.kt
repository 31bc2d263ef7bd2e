package app.trip.items2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.items.AbstractItem
import ru.cybenia.app.R

/** Header row of the desktop while no trip filter can be chosen: an empty card where the filter button goes. */
class EmptyFiltersItem : AbstractItem<EmptyFiltersItem.ViewHolder>() {
    override val type: Int get() = R.layout.item_empty_filters
    override val layoutRes: Int get() = R.layout.item_empty_filters

    override fun getViewHolder(v: View) = ViewHolder(v)

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
