package app.ui.hooks

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.listeners.ClickEventHook

/** Click hook of list rows: a click on the row's view with the given id calls onClick(view, item, position). */
class ClickHook<Item : GenericItem>(
    private val viewId: Int,
    private val onClick: (View, Item, Int) -> Any?
) : ClickEventHook<Item>() {
    override fun onBind(viewHolder: RecyclerView.ViewHolder): View? = viewHolder.itemView.findViewById(viewId)

    override fun onClick(v: View, position: Int, fastAdapter: FastAdapter<Item>, item: Item) {
        onClick.invoke(v, item, position)
    }
}
