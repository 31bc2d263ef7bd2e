package ru.cybenia.app.domain.model.variant.alrabex

import androidx.annotation.StringRes
import ru.cybenia.app.R

enum class FlightType(val id: Long, @StringRes val nameRes: Int) {
    DOMESTIC(0, R.string.alrabex_flight_type_domestic), INTERNATIONAL(1, R.string.alrabex_flight_type_international), BOTH(2, R.string.alrabex_flight_type_both);

    /** The flight type's icon; a hall for both types shows the international one beside it. */
    val drawableRes: Int get() = if (this == INTERNATIONAL) R.drawable.ic_flight_international else R.drawable.ic_flight_domestic

    companion object {
        operator fun get(name: String): FlightType = entries.firstOrNull { it.name.equals(name, true) } ?: DOMESTIC
    }
}
