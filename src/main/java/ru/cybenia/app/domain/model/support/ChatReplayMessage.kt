/*
 * Immutable record of a chat message: dialog, author names, time, body and parent message id.
 */
package ru.cybenia.app.domain.model.support

import java.time.LocalDateTime

data class ChatReplayMessage(
    val id: Long,
    val dialogId: Long,
    val authorId: Long,
    val userFirstName: String,
    val userLastName: String,
    val date: LocalDateTime,
    val body: String,
    val parentMessageId: Long,
)
