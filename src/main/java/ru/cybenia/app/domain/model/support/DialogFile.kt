package ru.cybenia.app.domain.model.support

import java.time.LocalDateTime

import ru.cybenia.app.domain.model.FileData

/**
 * content is a ByteArray, so the generated equals and hashCode compare it by reference, not by its
 * bytes.
 */
data class DialogFile(
    val id: Long,
    val dialogId: Long,
    val isDeleted: Boolean,
    val createdAt: LocalDateTime,
    val updatedAt: LocalDateTime,
    override val fileName: String,
    override val filetype: String,
    override val content: ByteArray?,
    override val size: Long
): FileData
