/*
 * Describes a dialog attachment and exposes it as FileData by mapping mimeType and sizeInBytes
 * onto filetype and size.
 */
package ru.cybenia.app.domain.model.support

import java.time.LocalDateTime

import ru.cybenia.app.domain.model.FileData

data class DialogFile(
    val id: Long,
    val idDialog: Long,
    val isDeleted: Boolean,
    val createdAt: LocalDateTime,
    val updatedAt: LocalDateTime,
    override val fileName: String,
    val mimeType: String,
    override val content: ByteArray?,
    val sizeInBytes: Long
): FileData {
    /**
     * Alias of idDialog, matching the dialogId name ChatReplayMessage uses.
     */
    val dialogId: Long get() = idDialog
    override val filetype: String get() = mimeType
    override val size: Long get() = sizeInBytes
}
