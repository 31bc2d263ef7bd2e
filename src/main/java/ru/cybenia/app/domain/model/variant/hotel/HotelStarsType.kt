package ru.cybenia.app.domain.model.variant.hotel

/** The star groups the hotel filter offers; count holds the star numbers each group stands for. */
enum class HotelStarsType(val code: Int, val count: List<Int>) {
    NONE_OR_ONE_STAR(1, listOf(0, 1)),
    TWO_STARS(2, listOf(2)),
    THREE_STARS(3, listOf(3)),
    FOUR_STARS(4, listOf(4)),
    FIVE_STARS(5, listOf(5)),
}
