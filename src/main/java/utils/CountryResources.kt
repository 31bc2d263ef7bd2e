/*
 * Forwards unchanged to CountryUtils for phone masks and flag drawable ids, and to ViewUtils for
 * plural strings. Each helper returns whatever the callee returns.
 */
package utils

import android.content.Context
import android.content.res.Resources
import app.task.CountryUtils
import ru.cybenia.app.domain.model.Country

/** The phone masks ('#' per digit) of a country's numbers. */
fun i18PhoneParams(resources: Resources, countryCode: String): List<String> = CountryUtils.getPhoneCodeParts(resources, countryCode)

fun Context.getFlagRes(countryCode: String): Int = CountryUtils.getFlagResId(this, countryCode)

fun Context.getCountryFlagRes(country: Country): Int = CountryUtils.getCountryFlagResId(this, country)

/**
 * The count and the spread args are passed on as given.
 */
fun Resources.getPluralString(id: Int, count: Int, vararg args: Any?): String = app.task.ViewUtils.getQuantityString(this, id, count, *args)
