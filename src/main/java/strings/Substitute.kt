@file:JvmName("Substitute")
package strings

import app.task.ViewUtils

/** This string resource with its placeholders filled in. */
fun Int.substitute(vararg args: Any?): String = ViewUtils.getString(this, *args)
