/*
 * Immutable record of one dialog message: ids, author names, timestamp, body text, attached files
 * and parent message id.
 */
package ru.cybenia.app.domain.model.support

import java.time.LocalDateTime

data class DialogMessage(
    val id: Long,
    val dialogId: Long,
    val authorId: Long,
    val userFirstName: String,
    val userLastName: String,
    val date: LocalDateTime,
    val body: String,
    val files: List<DialogFile>,
    val parentMessageId: Long,
)
