/*
 * Builds a DialogFile from a downloaded file payload paired with the file's id, decoding the
 * Base64 content into bytes.
 */
package app.mapper

import android.util.Base64
import app.flow.nullIfBlank
import java.time.LocalDateTime
import ru.cybenia.app.data.network.model.response.chat.FileResponse
import ru.cybenia.app.domain.model.support.DialogFile

object DialogFileMapper : (Pair<FileResponse.FilePayload, Number>) -> DialogFile {
    override fun invoke(
        payload: Pair<FileResponse.FilePayload, Number>
    ): DialogFile = payload.run {
        // The pair's second value becomes the id. The dialog id, deletion flag and both timestamps
        // get fixed values (0L, false, LocalDateTime.MAX). Content passes through nullIfBlank
        // first; when that yields null, content is null rather than an empty array.
        DialogFile(
            id = second.toLong(),
            idDialog = 0L,
            isDeleted = false,
            createdAt = LocalDateTime.MAX,
            updatedAt = LocalDateTime.MAX,
            fileName = first.name,
            mimeType = first.mime,
            content = first.content.nullIfBlank()?.run { Base64.decode(this, Base64.DEFAULT) },
            sizeInBytes = first.size.toLong()
        )
    }
}
