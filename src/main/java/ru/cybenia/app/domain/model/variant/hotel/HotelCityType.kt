package ru.cybenia.app.domain.model.variant.hotel

enum class HotelCityType {
    CITY, HOTEL;

    /** The search type on the wire: "city" or "hotel". */
    val type: String get() = name.lowercase()

    companion object {
        fun get(name: String?): HotelCityType = entries.firstOrNull { it.name.equals(name, true) } ?: CITY
    }
}
