package ru.cybenia.app.ui

import android.content.res.Resources
import app.locale.LocalizedStrings

/**
 * The activity's resources: a string or plural form the chosen language's table (LanguageLoader) holds comes from
 * it, as ViewUtils.getString reads it, so Context/Fragment/Resources.getString, getQuantityString and setText(id) show the
 * chosen language; anything else comes from Android's resources. Built on the base's assets, display metrics and configuration.
 */
class TableResources(base: Resources) : Resources(base.assets, base.displayMetrics, base.configuration) {

    private fun table(id: Int): String? =
        if (LocalizedStrings.currentLocale == null) null else LocalizedStrings.langStringsById?.get(LocalizedStrings.INSTANCE.resolveLanguage())?.get(id)

    override fun getText(id: Int): CharSequence = table(id) ?: super.getText(id)

    override fun getQuantityText(id: Int, quantity: Int): CharSequence =
        (if (LocalizedStrings.currentLocale == null) null else LocalizedStrings.pluralIdsById?.get(id)?.resolveForQuantity(quantity)?.let { table(it) }) ?: super.getQuantityText(id, quantity)
}
