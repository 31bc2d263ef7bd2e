package ru.cybenia.app.domain.model.variant.alrabex

enum class FlightType {
    DOMESTIC, INTERNATIONAL, BOTH;

    companion object {
        operator fun get(name: String): FlightType = entries.firstOrNull { it.name.equals(name, true) } ?: DOMESTIC
    }
}
