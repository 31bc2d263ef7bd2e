/*
 * Static, Java-callable access to ViewUtils' string lookup by id.
 */
package resources

object ResourceUtils {
    @JvmStatic fun getString(id: Int): String = app.task.ViewUtils.getString(id)
}
