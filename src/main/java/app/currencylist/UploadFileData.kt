/*
 * Adapts a TripExpenseFile to FileData for upload, taking size from the content length.
 */
package app.currencylist

import ru.cybenia.app.domain.model.FileData
import ru.cybenia.app.domain.model.TripExpenseFile

class UploadFileData(file: TripExpenseFile) : FileData {
    override val fileName = file.fileName
    override val filetype = file.type
    override val content: ByteArray = file.content
    /**
     * A one-byte placeholder gives size 1.
     */
    override val size: Long = file.content.size.toLong()
}
