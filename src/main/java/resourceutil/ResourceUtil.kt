package resourceutil

import android.content.res.Resources

fun Resources.quantityString(id: Int, quantity: Int, vararg args: Any): String = getQuantityString(id, quantity, *args)
