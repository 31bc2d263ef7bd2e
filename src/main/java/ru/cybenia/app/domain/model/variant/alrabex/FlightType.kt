package ru.cybenia.app.domain.model.variant.alrabex

import ru.cybenia.app.R

enum class FlightType {
    DOMESTIC, INTERNATIONAL, BOTH;

    /** The flight type's icon; a hall for both types shows the international one beside it. */
    val drawableRes: Int get() = if (this == INTERNATIONAL) R.drawable.ic_flight_international else R.drawable.ic_flight_domestic

    val nameRes: Int get() = when (this) {
        DOMESTIC -> R.string.flight_type_domestic
        INTERNATIONAL -> R.string.flight_type_international
        BOTH -> R.string.flight_type_both
    }

    companion object {
        operator fun get(name: String): FlightType = entries.firstOrNull { it.name.equals(name, true) } ?: DOMESTIC
    }
}
