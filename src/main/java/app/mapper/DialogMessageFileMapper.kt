/*
 * Maps the file attached to a sent dialog message into a DialogFile, reading every value from the
 * nested file object.
 */
package app.mapper

import app.flow.isOne
import app.update.parseLocalDateTime
import ru.cybenia.app.data.network.model.response.send.DialogMessageResponse
import ru.cybenia.app.domain.model.support.DialogFile

object DialogMessageFileMapper: (DialogMessageResponse.Result.FileSetter) -> DialogFile{
    override fun invoke(response: DialogMessageResponse.Result.FileSetter): DialogFile {
        // When createdAt or updatedAt is null, a fixed fallback timestamp string is parsed
        // instead, so both dates are always set. Content is an empty array and sizeInBytes is 0 in
        // every case. isDeleted comes from isOne on markToDelete, and the ids are converted to
        // Long.
        val fileId: DialogFile = DialogFile(
            id = response.file.id.toLong(),
            idDialog = response.file.dialogId.toLong(),
            isDeleted = response.file.markToDelete.isOne(),
            createdAt = if (response.file.createdAt != null) { response.file.createdAt.parseLocalDateTime(false) } else { "2000-01-01 00:01:20".parseLocalDateTime(false) },
            updatedAt = if (response.file.updatedAt != null) { response.file.updatedAt.parseLocalDateTime(false) } else { "2000-01-01 00:01:20".parseLocalDateTime(false) },
            fileName = response.file.filename,
            mimeType = response.file.filetype,
            content = ByteArray(0),
            sizeInBytes = 0,
        )
        return fileId
    }

}
