package app.task

/** Formatted string resource: stringRes(R.string.x, a, b). */
fun stringRes(res: Int, vararg args: Any?): String = ViewUtils.getString(res, *args)

/** The message text of an error given as a string resource. */
fun Int.toViewError(): String = ViewUtils.getString(this)

fun Int.resString(): String = ViewUtils.getString(this)
