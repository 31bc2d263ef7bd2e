package app.locale

import java.util.Locale

/** The app's chosen locale for Kotlin callers: LocalizedStrings.currentLocale once set, else the default. */
object AppLocale {
    @JvmStatic fun getCurrentLocale(): Locale = LocalizedStrings.currentLocale ?: Locale.getDefault()
    @JvmStatic fun currentLocale(): Locale = getCurrentLocale()
}
