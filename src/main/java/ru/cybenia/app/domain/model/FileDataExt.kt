/*
 * JvmName makes Java callers see these top-level helpers in class FileDataKt. The helpers
 * classify, encode and build FileData values.
 */
@file:JvmName("FileDataKt")

package ru.cybenia.app.domain.model

import android.util.Base64
import java.io.File

fun FileData.isImage(): Boolean = filetype.startsWith("image")

/**
 * NO_WRAP leaves out line breaks; a null content gives null.
 */
fun FileData.base64(): String? = content?.let { Base64.encodeToString(it, Base64.NO_WRAP) }

fun FileData.isValidImage(): Boolean = isImage() && content != null

/**
 * Each read of content or size reads the file from disk again. filetype joins the given prefix
 * with the extension, so "image" and photo.jpg give "image/jpg".
 */
fun File.toFileData(filetype: String): FileData {
    val type = filetype
    val file = this
    return object : FileData {
        override val content: ByteArray get() = file.readBytes()
        override val filetype: String get() = type + "/" + file.extension
        override val fileName: String get() = file.name ?: ""
        override val size: Long get() = file.readBytes().size.toLong()
    }
}
