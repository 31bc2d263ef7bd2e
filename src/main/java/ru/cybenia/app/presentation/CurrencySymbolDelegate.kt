package ru.cybenia.app.presentation

import org.koin.core.context.GlobalContext
import prefs.PrefsWrapper
import ru.cybenia.app.domain.model.currency.Currency
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Delegate of the user's currency symbol: the stored "currency" setting (roubles while none is stored),
 * unless the owner has set its own.
 */
class CurrencySymbolDelegate : ReadWriteProperty<Any?, String> {
    private var own: String? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): String = own
        ?: GlobalContext.get().get<PrefsWrapper>().getPreference().get()?.takeIf { it.isNotEmpty() }
        ?: Currency.generateRussianCurrency().symbol

    val symbol: String get() = getValue(null, ::own)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: String) {
        own = value
    }
}
