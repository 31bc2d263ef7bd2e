package locale

import java.util.Locale

/** The app's current locale (LanguageLoader applies the chosen language to the default locale). */
object LocaleProvider {
    @JvmStatic
    fun currentLocale(): Locale = Locale.getDefault()

    @JvmStatic
    fun getLanguage(): String = currentLocale().language
}
