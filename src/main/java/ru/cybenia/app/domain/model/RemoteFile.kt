/*
 * A file's bytes with its date, name and type, all read-only.
 */
package ru.cybenia.app.domain.model

import java.time.LocalDateTime

interface RemoteFile {
    val content: ByteArray
    val date: LocalDateTime
    val fileName: String
    val type: String
}
