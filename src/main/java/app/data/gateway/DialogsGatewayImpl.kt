/*
 * Implements the support-dialog API as thin remote calls: each method builds a request object
 * carrying the session token from prefsWrapper, awaits the matching ApiService call, and converts
 * the reply with ResponseMappers. Every method follows the same order: send the request, run
 * checkError and then checkResponse within the CoroutineLauncher scope, and only then cast or map
 * the response. No state is kept between calls; the token is read afresh on each request, so a
 * changed token takes effect on the next call.
 */
package app.data.gateway

import app.api.ApiService
import api.ApiResponse
import app.domain.SupportApi
import app.mapper.ResponseMappers
import prefs.PrefsWrapper
import app.task.CoroutineLauncher
import app.network.checkError
import ru.cybenia.app.data.network.model.request.dialog.DialogListRequest
import ru.cybenia.app.data.network.model.request.dialog.DialogMessagesRequest
import ru.cybenia.app.data.network.model.request.dialog.DialogRequest
import ru.cybenia.app.data.network.model.request.dialog.FileRequest
import ru.cybenia.app.data.network.model.request.dialog.HasWaitingMessagesRequest
import ru.cybenia.app.data.network.model.request.dialog.SendDialogMessageRequest
import ru.cybenia.app.data.network.model.request.dialog.WaitingMessagesRequest
import ru.cybenia.app.data.network.model.response.DialogResponse
import ru.cybenia.app.data.network.model.response.chat.FileResponse
import ru.cybenia.app.data.network.model.response.chat.ListMessagesResponse
import ru.cybenia.app.data.network.model.response.send.DialogMessageResponse
import ru.cybenia.app.domain.model.FileData
import ru.cybenia.app.domain.model.FileSource
import ru.cybenia.app.domain.model.base64
import ru.cybenia.app.domain.model.support.Dialog
import ru.cybenia.app.domain.model.support.DialogFile
import ru.cybenia.app.domain.model.support.DialogMessage
import ru.cybenia.app.domain.model.support.NewDialogMessage
import ru.cybenia.app.domain.model.support.WaitingMessages

/**
 * Both dependencies are public vals; api performs the network calls and prefsWrapper supplies only
 * the session token used by every request.
 */
class DialogsGatewayImpl(val api: ApiService, val prefsWrapper: PrefsWrapper) : SupportApi {

    /**
     * Requests the file identified by fileId from the given source through api.getFile, passing
     * the source's source value alongside the token, and returns it as a DialogFile.
     */
    override suspend fun uploadDialogFile(fileId: Long, source: FileSource): DialogFile {
        val response: ApiResponse = api.getFile(
            FileRequest(
                FileRequest.Params(
                    prefsWrapper.token.value(),
                    fileId,
                    source.source
                )
            )
        )
        with(CoroutineLauncher) {
            checkError(response)
            checkResponse(response)
        }
        // The cast assumes a successful getFile reply is a FileResponse; the file is paired with
        // the requested fileId so the mapped DialogFile carries the id that was asked for.
        with((response as FileResponse).result) {
            return with(ResponseMappers) { (file to fileId).dialogFileMapper() }
        }
    }

    /**
     * Answers from the server's waiting-messages flag; the mapper reads the whole response rather
     * than a typed result.
     */
    override suspend fun hasUnreadDialogs(): Boolean {
        val response: ApiResponse = api.hasWaitingMessages(
            HasWaitingMessagesRequest(
                HasWaitingMessagesRequest.Params(
                    sessionId = prefsWrapper.token.value()
                )
            )
        )
        with(CoroutineLauncher) {
            checkError(response)
            checkResponse(response)
        }
        return with(ResponseMappers) { response.hasWaitingMessagesMapper() }
    }


    /**
     * The dialog id is sent as groupId, and lastMessageId tells the server which messages count as
     * new.
     */
    override suspend fun getNewDialogMessages(dialogId: Long, lastMessageId: Long): List<NewDialogMessage> {
        val response: ApiResponse = api.getDialogMessages(
            DialogMessagesRequest(
                DialogMessagesRequest.Params(
                    groupId = dialogId,
                    lastMessageId = lastMessageId,
                    sessionId = prefsWrapper.token.value()
                )
            )
        )
        with(CoroutineLauncher) {
            checkError(response)
            checkResponse(response)
        }
        // The cast assumes the reply to getDialogMessages is a ListMessagesResponse.
        with((response as ListMessagesResponse).result) {
            return with(ResponseMappers) { newDialogMessagesMapper() }
        }
    }

    override suspend fun getDialog(dialogId: Long): Dialog {
        val response: ApiResponse = api.getDialog(
            DialogRequest(
                DialogRequest.Params(
                    dialogId = dialogId,
                    sessionId = prefsWrapper.token.value()
                )
            )
        )
        with(CoroutineLauncher) {
            checkError(response)
            checkResponse(response)
        }
        // The !! throws NullPointerException if the checked response has no result.
        with((response as DialogResponse).result!!.dialog) {
            return with(ResponseMappers) { dialogMapper() }
        }
    }

    /**
     * The arguments are forwarded under the server's filter names: limit goes out as page and
     * onlyUnread as onlyMyDialogs.
     */
    override suspend fun getDialogs(limit: Int, query: String, onlyUnread: Boolean): List<Dialog> {
        val response: ApiResponse = api.getDialogList(
            DialogListRequest(
                DialogListRequest.Params(
                    sessionId = prefsWrapper.token.value(),
                    filter = DialogListRequest.Filter(
                        onlyMyDialogs = onlyUnread,
                        query = query,
                        page = limit
                    )
                )
            )
        )
        with(CoroutineLauncher) {
            checkError(response)
            checkResponse(response)
        }
        return with(ResponseMappers) { response.dialogsMapper() }
    }

    override suspend fun sendDialogMessage(dialogId: Long, orderId: Long?, text: String, files: List<FileData>, userId: Long?): DialogMessage {
        // Each FileData becomes one Base64File: the full file name, the part before the first dot
        // (for example "report.final.pdf" gives "report", and a name with no dot is kept whole),
        // the base64 content or an empty string when base64() returns null, then file type, size
        // and fixed values.
        val fileList = files.map {
            SendDialogMessageRequest.Base64File(
                it.fileName,
                it.fileName.split(".").first(),
                it.base64() ?: "",
                "",
                it.filetype,
                it.size,
                "message",
                0L,
                -1L
            )
        }
        // With no attachments messageFiles is null rather than an empty list; parentId falls back
        // to 0 when userId is null.
        val response: ApiResponse = api.sendDialogMessage(
            SendDialogMessageRequest(
                SendDialogMessageRequest.Params(
                    messageFiles = if (fileList.isNotEmpty()) SendDialogMessageRequest.MessageFiles(fileList) else null,
                    message = SendDialogMessageRequest.MessageRequest(
                        parentId = userId ?: 0,
                        dialogId = dialogId,
                        message = text
                    ),
                    messageGroup = SendDialogMessageRequest.MessageGroupRequest(
                        linkType = if (orderId == null) "" else "order",
                        groupLinkId = orderId ?: 0
                    ),
                    sessionId = prefsWrapper.token.value()
                )
            )
        )
        with(CoroutineLauncher) {
            checkError(response)
            checkResponse(response)
        }
        with((response as DialogMessageResponse).result) {
            // The result is read again through a fresh cast, and the !! throws
            // NullPointerException if the reply carries no result.
            return with(ResponseMappers) { (response as DialogMessageResponse).result!!.sentDialogMessageMapper() }
        }
    }


    /**
     * Returns the waiting messages for the current session; like hasUnreadDialogs, the mapper
     * works on the whole response.
     */
    override suspend fun getWaitingMessages(): WaitingMessages {
        val response = api.getWaitingMessages(
            WaitingMessagesRequest(
                WaitingMessagesRequest.Params(
                    sessionId = prefsWrapper.token.value()
                )
            )
        )
        with(CoroutineLauncher) {
            checkError(response)
            checkResponse(response)
        }
        return with(ResponseMappers) { response.waitingMessagesMapper() }
    }


}
