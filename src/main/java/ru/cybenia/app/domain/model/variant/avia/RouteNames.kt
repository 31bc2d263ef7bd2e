package ru.cybenia.app.domain.model.variant.avia

/**
 * The route by cities: "Moscow – Sochi" one way, "Moscow ⇄ Sochi" there and back, every point in
 * order for a multi-city trip.
 */
fun List<AviaVariantDirection>.formatRouteName(wayType: AviaWayType): String {
    if (isEmpty()) return ""
    return when (wayType) {
        AviaWayType.TWO_WAY -> "${first().departureCity} ⇄ ${first().arrivalCity}"
        AviaWayType.ONE_WAY -> "${first().departureCity} – ${last().arrivalCity}"
        else -> (listOf(first().departureCity) + map { it.arrivalCity }).joinToString(" – ")
    }
}
