package eventhook

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.listeners.ClickEventHook

/** A click on the view [viewId] of a list row hands the row's item and position to [onClick]. */
class ViewClickEventHook<Item : GenericItem>(private val viewId: Int, private val onClick: (Item, Int) -> Unit) : ClickEventHook<Item>() {
    override fun onBind(viewHolder: RecyclerView.ViewHolder): View? = viewHolder.itemView.findViewById(viewId)

    override fun onClick(v: View, position: Int, fastAdapter: FastAdapter<Item>, item: Item) = onClick(item, position)
}
