package recycler

import androidx.recyclerview.widget.RecyclerView
import delegates.FastAdapterDelegate
import kotlin.reflect.KProperty

object RecyclerBindings {
    /** Shows the delegate's adapter in the list; returns how many decorations the list already has. */
    @JvmStatic
    fun bindAdapter(delegate: FastAdapterDelegate<*>, property: KProperty<*>?, recyclerView: RecyclerView): Int {
        recyclerView.adapter = delegate.getValue(property)
        return recyclerView.itemDecorationCount
    }
}
