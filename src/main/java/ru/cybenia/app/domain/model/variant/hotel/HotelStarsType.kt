package ru.cybenia.app.domain.model.variant.hotel

/**
 * The star groups the hotel filter offers, most stars first; count holds the star numbers each group stands for. The code
 * is the group's row (its item id): HotelDetailedFilterFragment.updateFilters selects a saved star number's row by it
 * (5 stars at 0, 4 at 1, 3 at 2, 2 at 3, none or one at 4).
 */
enum class HotelStarsType(val code: Int, val count: List<Int>) {
    FIVE_STARS(0, listOf(5)),
    FOUR_STARS(1, listOf(4)),
    THREE_STARS(2, listOf(3)),
    TWO_STARS(3, listOf(2)),
    NONE_OR_ONE_STAR(4, listOf(0, 1)),
}
