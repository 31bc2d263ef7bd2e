package d

import androidx.recyclerview.widget.RecyclerView
import app.core.InterceptorChain
import delegates.FastAdapterDelegate
import kotlin.reflect.KProperty

/**
 * Puts a lazily made fast adapter (a FastAdapterDelegate or an InterceptorChain) into a list and
 * returns how many decorations the list already has, so a caller adds its spacing only once.
 */
object RecyclerAdapters {
    @JvmStatic
    fun attach(holder: Any, property: KProperty<*>?, recyclerView: RecyclerView): Int {
        recyclerView.adapter = when (holder) {
            is FastAdapterDelegate<*> -> holder.getValue(property)
            is InterceptorChain<*, *> -> holder.getChain(property)
            else -> holder as RecyclerView.Adapter<*>
        }
        return recyclerView.itemDecorationCount
    }
}
