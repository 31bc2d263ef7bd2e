package extensions

import app.locale.LocalizedStrings
import java.util.Locale

/** The locale the app's texts are shown in. */
object LocaleHolder {
    fun currentLocale(): Locale = LocalizedStrings.getCurrentLocale()
}
