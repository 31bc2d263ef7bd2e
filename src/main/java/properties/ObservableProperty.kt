package properties

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** Not-null delegate used by Java presenters: reading before the first write throws. */
class ObservableProperty<T : Any> : ReadWriteProperty<Any?, T> {
    private var value: T? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): T =
        value ?: throw IllegalStateException("Property ${property.name} should be initialized before get.")

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        this.value = value
    }
}
