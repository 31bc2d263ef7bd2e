package hooks

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.listeners.CustomEventHook

/** Hands the view [viewId] of each created list row, with its holder and position, to [onBind]. */
class ViewClickEventHook<Item : GenericItem>(
    private val viewId: Int,
    private val onBind: (RecyclerView.ViewHolder, View, Int) -> Unit
) : CustomEventHook<Item>() {
    override fun onBind(viewHolder: RecyclerView.ViewHolder): View? = viewHolder.itemView.findViewById(viewId)

    override fun attachEvent(view: View, viewHolder: RecyclerView.ViewHolder) =
        onBind(viewHolder, view, viewHolder.bindingAdapterPosition)
}
