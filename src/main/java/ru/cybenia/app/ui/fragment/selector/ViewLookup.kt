package ru.cybenia.app.ui.fragment.selector

import android.view.View

/** Typed findViewById for the hand-written binding factories: null when the layout lacks the view. */
object ViewLookup {
    @JvmStatic
    fun <T : View> j(view: View, id: Int): T? = view.findViewById(id)
}
