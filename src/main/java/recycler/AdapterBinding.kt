package recycler

import androidx.recyclerview.widget.RecyclerView
import d.StringBuilderFactory2
import kotlin.reflect.KProperty

object AdapterBinding {
    /** Shows the holder's fast adapter in the list; returns how many decorations the list already has. */
    @JvmStatic
    fun attach(holder: Any, property: KProperty<*>?, recyclerView: RecyclerView): Int =
        StringBuilderFactory2.getItemDecorationCount(holder, property, recyclerView)
}
