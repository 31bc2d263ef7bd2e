package hooks

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.listeners.CustomEventHook

/**
 * Hands the view [viewId] of each list row, with its holder and the position the row is bound to, to [onBind] each
 * time the bound row is attached to the list (rows are created before they are bound, with no position yet).
 */
class ViewClickEventHook<Item : GenericItem>(
    private val viewId: Int,
    private val onBind: (RecyclerView.ViewHolder, View, Int) -> Unit
) : CustomEventHook<Item>() {
    override fun onBind(viewHolder: RecyclerView.ViewHolder): View? = viewHolder.itemView.findViewById(viewId)

    override fun attachEvent(view: View, viewHolder: RecyclerView.ViewHolder) =
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) = onBind(viewHolder, view, viewHolder.bindingAdapterPosition)
            override fun onViewDetachedFromWindow(v: View) = Unit
        })
}
