package app.task

import android.content.Context
import android.content.res.Resources
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import org.koin.core.context.GlobalContext
import ru.cybenia.app.domain.model.Country
import java.util.Locale

/** Phone number masks and flag icons of countries, for the phone fields of the profile editor. */
object CountryUtils {
    /** The masks ('#' per digit) of a country's national mobile numbers, from libphonenumber's example number. */
    @JvmStatic
    fun getPhoneCodeParts(resources: Resources, countryCode: String): List<String> {
        val util = GlobalContext.get().get<PhoneNumberUtil>()
        val example = util.getExampleNumberForType(countryCode.uppercase(Locale.ROOT), PhoneNumberUtil.PhoneNumberType.MOBILE)
        return listOf((example?.nationalNumber?.toString() ?: "0000000000").replace(Regex("\\d"), "#"))
    }

    /** The flag drawable of a country code ("drawable/<code>flag"), or 0 when there is none. */
    @JvmStatic
    fun getFlagResId(context: Context, countryCode: String): Int =
        context.resources.getIdentifier("drawable/${countryCode.lowercase(Locale.ROOT)}flag", null, context.packageName)

    @JvmStatic
    fun getCountryFlagResId(context: Context, country: Country): Int = getFlagResId(context, country.code)
}
