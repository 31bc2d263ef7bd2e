/*
 * Turns a string of single-character amenity codes into amenity types, one per distinct character
 * in first-seen order. Digits 1 to 8 map to types and anything else is dropped, so "5113x" gives
 * POOL, WIFI, PARKING, and an empty string gives an empty list.
 */
package app.mapper

import ru.cybenia.app.domain.model.variant.hotel.HotelAmenityType

    object HotelAmenityListMapper : (String) -> List<HotelAmenityType> {
        override fun invoke(hotelAmenityListString: String): List<HotelAmenityType> {
            // Each character of the string is an amenity code
            return hotelAmenityListString.toList().distinct().mapNotNull { amenity ->
                when (amenity) {
                    '1' -> HotelAmenityType.WIFI
                    '2' -> HotelAmenityType.FOOD
                    '3' -> HotelAmenityType.PARKING
                    '4' -> HotelAmenityType.GYM
                    '5' -> HotelAmenityType.POOL
                    '6' -> HotelAmenityType.PARK
                    '7' -> HotelAmenityType.BAR
                    '8' -> HotelAmenityType.TRANSFER
                    else -> null
                }
            }
        }
    }
