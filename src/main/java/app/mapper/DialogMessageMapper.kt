/*
 * Converts the result of a message-sending response into a DialogMessage, passing each attached
 * file through DialogMessageFileMapper.
 */
package app.mapper

import app.update.parseLocalDateTime
import ru.cybenia.app.data.network.model.response.send.DialogMessageResponse
import ru.cybenia.app.domain.model.support.DialogMessage

class DialogMessageMapper : Function1<DialogMessageResponse.Result, DialogMessage> {

    override fun invoke(response: DialogMessageResponse.Result): DialogMessage {
        return with(response) {
            // The date comes from messageUpdatedAt, a null fileSetters list yields no files, and
            // parentMessageId is always 0, so a message built here carries no reply link.
            DialogMessage(
                id = message.messageId.toLong(),
                userFirstName = message.userFirstName,
                userLastName = message.userLastName,
                dialogId = message.messageGroupId.toLong(),
                authorId = message.messageAuthorId.toLong(),
                date = message.messageUpdatedAt.parseLocalDateTime(false),
                body = message.messageText,
                files = fileSetters?.map { DialogMessageFileMapper.invoke(it) }.orEmpty(),
                parentMessageId = 0L
            )
        }
    }
}
