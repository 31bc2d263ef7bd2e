/*
 * Converts a file record from a chat message list into a DialogFile that holds metadata only, with
 * content left as an empty array.
 */
package app.mapper

import app.flow.isOne
import app.update.parseLocalDateTime
import ru.cybenia.app.data.network.model.response.chat.ListMessagesResponse
import ru.cybenia.app.domain.model.support.DialogFile

object ChatFileInfoMapper : (ListMessagesResponse.FileInfo) -> DialogFile {
    /**
     * Both timestamps are parsed with parseLocalDateTime(false), and isDeleted takes the result of
     * isOne on the mark-to-delete field. The id and size are converted to Long.
     */
    override fun invoke(response: ListMessagesResponse.FileInfo): DialogFile = DialogFile(
        id = response.messageFileId.toLong(),
        idDialog = response.messageFileId.toLong(),
        isDeleted = response.messageFileMarkToDelete.isOne(),
        createdAt = response.fileCreatedAt.parseLocalDateTime(false),
        updatedAt = response.messageFileUpdated_at.parseLocalDateTime(false),
        fileName = response.messageFileName,
        mimeType = response.fileMime,
        sizeInBytes = response.messageFileSize.toLong(),
        content = ByteArray(0)
    )
}
