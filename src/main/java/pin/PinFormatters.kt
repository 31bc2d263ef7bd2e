package pin

import com.appyvet.materialrangebar.RangeBar

/** Distance pin: the pin index counts from 0, the text from 1 km, as the distance label beside the bar. */
object DistancePinFormatter : RangeBar.PinTextFormatter {
    override fun getText(value: String): String = value.toFloatOrNull()?.let { (it.toInt() + 1).toString() } ?: value
}

/** Price pin: the tick value as a whole number. */
object PricePinFormatter : RangeBar.PinTextFormatter {
    override fun getText(value: String): String = value.toFloatOrNull()?.toLong()?.toString() ?: value
}

/** Time pin: the tick value, minutes of the day, as HH:mm, as the time label above the bar ("390" reads 06:30). */
object TimePinFormatter : RangeBar.PinTextFormatter {
    override fun getText(value: String): String = value.toFloatOrNull()?.toInt()?.let { "%02d:%02d".format(it / 60, it % 60) } ?: value
}
