/*
 * Identifies a notification to cancel by its id and optional tag.
 */
package ru.cybenia.app.domain.model.notification

data class NotificationCancelModel(
    val id: Int,
    val tag: String? = null
) {
    companion object {
        const val CANCEL_ALL = Int.MIN_VALUE
    }
}
