/*
 * Carries a notification's title, message and type, plus optional trip, dialog and service ids.
 */
package ru.cybenia.app.domain.model.notification

data class NotificationModel(
    val title: String,
    val message: String,
    val type: NotificationType,
    val tripId: Long?,
    val dialogId: Long?,
    val serviceId: Long?
)
