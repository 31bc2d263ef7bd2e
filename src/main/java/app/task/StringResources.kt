/*
 * Each function forwards to ViewUtils.getString or PriceFormatter.format, so text comes from the
 * loaded language tables when they are present and otherwise from the context Koin holds. The
 * Context and Fragment receivers of getStringByRes, string and formatString are not passed on.
 * Only fragmentFormattedString hands its fragment to ViewUtils, which reads it while the tables
 * are not loaded.
 */
package app.task

import android.content.Context
import androidx.fragment.app.Fragment
import java.math.BigDecimal

// Kotlin forms of the string-resource and price helpers of ViewUtils and PriceFormatter.

fun Context.getStringByRes(res: Int): String = ViewUtils.getString(res)

fun stringRes(res: Int): String = ViewUtils.getString(res)

fun getString(res: Int): String = ViewUtils.getString(res)

fun resString(res: Int): String = ViewUtils.getString(res)

fun Int.string(): String = ViewUtils.getString(this)

fun Fragment.string(res: Int): String = ViewUtils.getString(res)

fun Int.formatString(vararg args: Any?): String = ViewUtils.getString(this, *args)

fun Fragment.formatString(res: Int, vararg args: Any?): String = ViewUtils.getString(res, *args)

fun fragmentFormattedString(fragment: Fragment, res: Int, vararg args: Any?): String = ViewUtils.getFragmentString(fragment, res, *args)

fun getFormattedString(res: Int, vararg args: Any?): String = ViewUtils.getString(res, *args)

fun formattedStringRes(res: Int, vararg args: Any?): String = ViewUtils.getString(res, *args)

fun formatStringRes(res: Int, vararg args: Any?): String = ViewUtils.getString(res, *args)

fun BigDecimal.format(withFraction: Boolean): String = PriceFormatter.format(this, withFraction)

fun BigDecimal.formatPrice(withFraction: Boolean): String = PriceFormatter.format(this, withFraction)

/**
 * BigDecimal.formatPrice compiles to the same static formatPrice(BigDecimal, boolean), so this
 * function needs a different JVM name.
 */
@JvmName("formatPriceOf")
fun formatPrice(price: BigDecimal, withFraction: Boolean): String = PriceFormatter.format(price, withFraction)
