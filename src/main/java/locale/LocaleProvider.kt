package locale

import java.util.Locale

/** The app's current locale: the language chosen in the settings (LanguageLoader keeps it in LocalizedStrings.currentLocale), the default before one is loaded. */
object LocaleProvider {
    @JvmStatic
    fun currentLocale(): Locale = app.locale.AppLocale.getCurrentLocale()

    @JvmStatic
    fun getLanguage(): String = currentLocale().language
}
