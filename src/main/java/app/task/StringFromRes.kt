package app.task

/** The string resource with this id. */
fun Int.stringFromRes(): String = ViewUtils.getString(this)
