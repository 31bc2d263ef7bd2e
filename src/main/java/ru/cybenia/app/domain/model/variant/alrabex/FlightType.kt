package ru.cybenia.app.domain.model.variant.alrabex

import androidx.annotation.StringRes
import ru.cybenia.app.R

enum class FlightType(val id: Long, @StringRes val nameRes: Int) {
    DOMESTIC(0, R.string.alrabex_flight_type_domestic), INTERNATIONAL(1, R.string.alrabex_flight_type_international), BOTH(2, R.string.alrabex_flight_type_both);

    companion object {
        operator fun get(name: String): FlightType = entries.firstOrNull { it.name.equals(name, true) } ?: DOMESTIC
    }
}
