/*
 * Wraps a remote PDF response in a RemotePdfFile; a null result, extension or data becomes an
 * empty string rather than failing.
 */
package app.mapper

import ru.cybenia.app.data.network.model.response.GetRemotePdfFileResponse
import ru.cybenia.app.domain.model.RemotePdfFile

class RemotePdfFileMapper : Function1<GetRemotePdfFileResponse, RemotePdfFile> {
    override fun invoke(response: GetRemotePdfFileResponse): RemotePdfFile {
        return RemotePdfFile(
            extension = response.result?.extension.orEmpty(),
            data = response.result?.data.orEmpty()
        )
    }
}
