/*
 * Holds a mutable latitude/longitude pair. Equality compares coordinates with Double.compareTo,
 * consistent with the bit-based hashCode, so pins are usable as map keys.
 */
package ru.cybenia.app.domain.model

data class MapPin(
        var latitude: Double = 0.0,
        var longitude: Double = 0.0
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MapPin

        // compareTo treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
        if (latitude.compareTo(other.latitude) != 0) return false
        if (longitude.compareTo(other.longitude) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        var result = latitude.hashCode()
        result = 31 * result + longitude.hashCode()
        return result
    }
}
