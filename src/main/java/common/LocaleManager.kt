package common

import app.locale.LocalizedStrings
import java.util.Locale

/** The locale the app's texts are shown in. */
object LocaleManager {
    fun currentLocale(): Locale = LocalizedStrings.getCurrentLocale()
}
