package androidx.activity

import org.koin.core.context.GlobalContext
import prefs.PrefsWrapper
import ru.cybenia.app.domain.model.currency.Currency
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** R8-renamed delegate of the user's currency symbol: the stored "currency" setting, roubles while none is stored. */
class z_2 : ReadOnlyProperty<Any?, String> {
    fun m(thisRef: Any?, property: KProperty<*>): String =
        GlobalContext.get().get<PrefsWrapper>().getPreference().get()?.takeIf { it.isNotEmpty() }
            ?: Currency.generateRussianCurrency().symbol

    override fun getValue(thisRef: Any?, property: KProperty<*>): String = m(thisRef, property)
}
