package app.task

/** The text of a string resource, called on its id. */
fun Int.getString(): String = ViewUtils.getString(this)

/** The text of a string resource with its arguments, called on its id. */
fun Int.getFormattedString(vararg args: Any?): String = ViewUtils.getString(this, *args)
