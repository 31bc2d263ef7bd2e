package views

import android.view.View

/** Finds a descendant view by id, typed, or null when the layout lacks it (a binding's lookup). */
object ViewLookup {
    @Suppress("UNCHECKED_CAST")
    fun <T : View> j(view: View, id: Int): T? = view.findViewById<View>(id) as T?
}
