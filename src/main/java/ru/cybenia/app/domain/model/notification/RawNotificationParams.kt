/*
 * Holds a push message's optional title and body and its key-value data.
 */
package ru.cybenia.app.domain.model.notification

data class RawNotificationParams(
    val title: String?,
    val body: String?,
    val data: Map<String, String>
)
