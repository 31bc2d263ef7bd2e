package app.task

import android.view.ViewGroup

/** The text of a string resource, as a property of its id. */
val Int.string: String get() = ViewUtils.getString(this)

/** Removes the views a previous bind added. */
fun ViewGroup.clearChildren() = removeAllViews()

