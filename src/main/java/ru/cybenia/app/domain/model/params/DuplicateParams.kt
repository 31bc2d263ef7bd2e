/*
 * Groups start dates and user ids with one booking kind.
 */
package ru.cybenia.app.domain.model.params

data class DuplicateParams(
    val startDates: List<String>,
    val userIds: List<Int>,
    val type: BookType
) {
    /**
     * Each kind maps to an integer code: 1, 2 and 4, with 3 unused.
     */
    enum class BookType(val type: Int) {
        AVIA(1), HOTEL(2), TRAIN(4)
    }
}
