/*
 * Pairs a file extension with the file's data held as a String.
 */
package ru.cybenia.app.domain.model

data class RemotePdfFile(
    val extension: String,
    val data: String
)
