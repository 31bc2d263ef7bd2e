/*
 * Describes a file by its bytes, name, type and size. The companion adapts trip expense files and
 * trip files to this shape.
 */
package ru.cybenia.app.domain.model

import ru.cybenia.app.domain.model.service.TripFile

interface FileData {
    val content: ByteArray?
    val fileName: String
    val filetype: String
    val size: Long

    companion object {
        fun fromTripExpenseFile(file: TripExpenseFile): FileData = of(file.fileName, file.type, file.content)

        fun fromTripFile(file: TripFile): FileData = of(file.fileName, file.type, file.content)

        /**
         * size is computed once, from the array length. content is the same array that was passed
         * in, not a copy.
         */
        private fun of(name: String, type: String, bytes: ByteArray) = object : FileData {
            override val content = bytes
            override val fileName = name
            override val filetype = type
            override val size = bytes.size.toLong()
        }
    }
}
