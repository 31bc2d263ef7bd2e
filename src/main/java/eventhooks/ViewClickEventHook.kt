package eventhooks

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.listeners.ClickEventHook

/** Click on the view viewId of a list row: hands the view, that row's item and its position to onClick. */
class ViewClickEventHook<Item : GenericItem>(private val viewId: Int, private val onClick: (View, Item, Int) -> Any?) : ClickEventHook<Item>() {
    override fun onBind(viewHolder: RecyclerView.ViewHolder): View? = viewHolder.itemView.findViewById(viewId)

    override fun onClick(v: View, position: Int, fastAdapter: FastAdapter<Item>, item: Item) {
        onClick(v, item, position)
    }
}
