package app.mapper

import app.update.parseLocalDateTime
import ru.cybenia.app.data.network.model.response.send.DialogMessageResponse
import ru.cybenia.app.domain.model.support.DialogMessage

class DialogMessageMapper : Function1<DialogMessageResponse.Result, DialogMessage> {

    override fun invoke(response: DialogMessageResponse.Result): DialogMessage {
        return with(response) {
            // A null fileSetters list becomes an empty file list. messageAuthorRole is always 0
            // for messages built here.
            DialogMessage(
                messageId = message.messageId,
                messageAuthorFirstName = message.userFirstName,
                messageAuthorLastName = message.userLastName,
                messageGroupId = message.messageGroupId,
                messageAuthorId = message.messageAuthorId,
                messageCreatedAt = message.messageUpdatedAt.parseLocalDateTime(false),
                messageText = message.messageText,
                files = fileSetters?.map { ResponseMappers.fileSetterMapper.invoke(it) }.orEmpty(),
                messageAuthorRole = 0L
            )
        }
    }
}
