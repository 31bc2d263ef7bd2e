package androidx.activity

import org.koin.core.context.GlobalContext
import prefs.PrefsWrapper
import ru.cybenia.app.domain.model.currency.Currency
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * R8-renamed delegate of the user's currency symbol: the stored "currency" setting (roubles while none is stored),
 * unless the owner has set its own.
 */
class z_2 : ReadWriteProperty<Any?, String> {
    companion object {
        /** The drawable of a resource (R8-merged into this class). */
        @JvmStatic
        fun l(context: android.content.Context, res: Int): android.graphics.drawable.Drawable? =
            androidx.appcompat.content.res.AppCompatResources.getDrawable(context, res)
    }

    private var own: String? = null

    fun m(thisRef: Any?, property: KProperty<*>): String = own
        ?: GlobalContext.get().get<PrefsWrapper>().getPreference().get()?.takeIf { it.isNotEmpty() }
        ?: Currency.generateRussianCurrency().symbol

    val symbol: String get() = m(null, ::own)

    override fun getValue(thisRef: Any?, property: KProperty<*>): String = m(thisRef, property)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: String) {
        own = value
    }
}
