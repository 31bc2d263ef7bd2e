package ru.cybenia.app.domain.model.variant.hotel

enum class HotelCityType {
    CITY, HOTEL;

    companion object {
        fun get(name: String?): HotelCityType = entries.firstOrNull { it.name.equals(name, true) } ?: CITY
    }
}
