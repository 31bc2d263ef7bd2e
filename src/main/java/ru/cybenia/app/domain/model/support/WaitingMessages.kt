/*
 * Immutable pair of Int message counts.
 */
package ru.cybenia.app.domain.model.support

data class WaitingMessages(
    val myMessagesCount: Int,
    val allMessagesCount: Int
) {
    companion object {
        /**
         * Builds a fresh instance with both counts zero.
         */
        fun generateEmpty() = WaitingMessages(
            myMessagesCount = 0,
            allMessagesCount = 0,
        )
    }
}
