package resources

/** The text of a string resource in the chosen language (ViewUtils.getString: its table once loaded, else the application context's). */
fun Int.toResString(): String = app.task.ViewUtils.getString(this)
