package extensions

import android.content.res.Resources
import androidx.fragment.app.Fragment
import app.task.PriceFormatter
import java.math.BigDecimal

fun Fragment.getResString(res: Int): String = getString(res)

fun Fragment.getFormattedResString(res: Int, vararg args: Any?): String = getString(res, *args)

fun getQuantityResString(resources: Resources, res: Int, quantity: Int, vararg args: Any?): String =
    resources.getQuantityString(res, quantity, *args)

fun BigDecimal.toPriceString(withFraction: Boolean): String = PriceFormatter.format(this, withFraction)
