/*
 * Builds a NotificationModel from a push, preferring the push's own title and body over entries in
 * its data map.
 */
package app.mapper

import ru.cybenia.app.domain.model.notification.NotificationModel
import ru.cybenia.app.domain.model.notification.NotificationType
import ru.cybenia.app.domain.model.notification.RawNotificationParams

/** Turns an incoming push (title, body and its data map) into a NotificationModel. */
object NotificationMapper {
    /**
     * Title falls back to data "title" and body to data "body" then "text", ending in an empty
     * string. An unknown or absent type becomes SYSTEM, order_id wins over trip_id, and ids that
     * are not valid Longs become null.
     */
    @JvmField
    val fromRaw: (RawNotificationParams) -> NotificationModel = { raw ->
        val data = raw.data
        NotificationModel(
            title = raw.title ?: data["title"].orEmpty(),
            message = raw.body ?: data["body"] ?: data["text"].orEmpty(),
            type = NotificationType.values().firstOrNull { it.type == data["type"] } ?: NotificationType.SYSTEM,
            tripId = (data["order_id"] ?: data["trip_id"])?.toLongOrNull(),
            dialogId = data["dialog_id"]?.toLongOrNull(),
            serviceId = data["service_id"]?.toLongOrNull()
        )
    }
}
