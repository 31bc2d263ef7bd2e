/*
 * Fragment and number extensions that hand string, plural and price formatting to ViewUtils and
 * PriceFormatter; the fragment receiver is never read.
 */
package extensions

import android.content.res.Resources
import androidx.fragment.app.Fragment
import app.task.PriceFormatter
import app.task.ViewUtils
import java.math.BigDecimal

fun Fragment.getResString(res: Int): String = ViewUtils.getString(res)

fun Fragment.getFormattedResString(res: Int, vararg args: Any?): String = ViewUtils.getString(res, *args)

/**
 * Takes resources explicitly, having no fragment receiver.
 */
fun getQuantityResString(resources: Resources, res: Int, quantity: Int, vararg args: Any?): String =
    ViewUtils.getQuantityString(resources, res, quantity, *args)

fun BigDecimal.toPriceString(withFraction: Boolean): String = PriceFormatter.format(this, withFraction)
