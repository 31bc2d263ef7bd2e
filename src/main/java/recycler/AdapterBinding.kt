package recycler

import androidx.recyclerview.widget.RecyclerView
import d.RecyclerAdapters
import kotlin.reflect.KProperty

object AdapterBinding {
    /** Shows the holder's fast adapter in the list; returns how many decorations the list already has. */
    @JvmStatic
    fun attach(holder: Any, property: KProperty<*>?, recyclerView: RecyclerView): Int =
        RecyclerAdapters.attach(holder, property, recyclerView)
}
