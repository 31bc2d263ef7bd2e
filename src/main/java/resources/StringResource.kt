/*
 * Formats a string resource with the given args through ViewUtils.
 */
package resources

fun stringResource(id: Int, vararg args: Any?): String = app.task.ViewUtils.getString(id, *args)
