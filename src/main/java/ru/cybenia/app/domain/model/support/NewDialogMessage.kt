/*
 * Immutable dialog message record that adds to DialogMessage's fields a nullable ChatReplayMessage
 * and an Int author role.
 */
package ru.cybenia.app.domain.model.support

import java.time.LocalDateTime

data class NewDialogMessage(
    val id: Long,
    val replayMessages: ChatReplayMessage?,
    val dialogId: Long,
    val authorId: Long,
    val userFirstName: String,
    val userLastName: String,
    val date: LocalDateTime,
    val body: String,
    val files: List<DialogFile>,
    val parentMessageId: Long,
    val messageAuthorRole: Int
)
