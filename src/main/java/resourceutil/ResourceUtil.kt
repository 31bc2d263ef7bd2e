/*
 * Formats a plural string for quantity with args via ViewUtils.
 */
package resourceutil

import android.content.res.Resources

fun Resources.quantityString(id: Int, quantity: Int, vararg args: Any): String = app.task.ViewUtils.getQuantityString(this, id, quantity, *args)
