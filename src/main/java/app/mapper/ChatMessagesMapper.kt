/*
 * Builds the list of NewDialogMessage items for a page of chat messages, one per entry of
 * response.messages and in the same order. For each message it looks up the message it answers in
 * replayedMessages, matching that entry's message_id to the message's message_parent_message_id,
 * and turns it into a ChatReplayMessage. The response's fileInfoList is read twice: to name the
 * file when a replied message has no text, and to collect each message's own attachments through
 * ChatFileInfoMapper.
 */
package app.mapper

import app.update.parseLocalDateTime
import ru.cybenia.app.data.network.model.response.chat.ListMessagesResponse
import ru.cybenia.app.domain.model.support.ChatReplayMessage
import ru.cybenia.app.domain.model.support.NewDialogMessage

class ChatMessagesMapper : Function1<ListMessagesResponse.Result,
        List<NewDialogMessage>> {

    override operator fun invoke(response: ListMessagesResponse.Result): List<NewDialogMessage> {
        val list = mutableListOf<NewDialogMessage>()


        for (it in response.messages) {
            var replay: ChatReplayMessage? = null
            // find takes the first entry with a matching id; with no match, replay stays null and
            // the message is mapped without a quote.
            var replayMessage = response.replayedMessages.find { item -> item.message_id == it.message_parent_message_id }
            if (replayMessage != null) {
                var text = replayMessage.message_text
                // A reply to a file-only message shows the file's name instead of the empty text
                if (text.isEmpty()) {
                    // first requires a file entry for the replied message and throws
                    // NoSuchElementException when fileInfoList has none.
                    val findFileInfo =
                        response.fileInfoList.first { file -> file.messageFileMessageId == replayMessage.message_id }
                    text = findFileInfo.messageFileName
                }
                replay = ChatReplayMessage(
                    id = replayMessage.message_id.toLong(),
                    dialogId = replayMessage.message_group_id.toLong(),
                    authorId = replayMessage.message_author_id.toLong(),
                    userFirstName = replayMessage.user_first_name,
                    userLastName = replayMessage.user_last_name,
                    date = replayMessage.message_created_at.parseLocalDateTime(false),
                    body = text,
                    parentMessageId = replayMessage.message_parent_message_id.toLong()
                )
            }
            list.add(
                NewDialogMessage(
                    id = it.message_id.toLong(),
                    replayMessages = replay,
                    dialogId = it.message_group_id.toLong(),
                    authorId = it.message_author_id.toLong(),
                    userFirstName = it.user_first_name,
                    userLastName = it.user_last_name,
                    date = it.message_created_at.parseLocalDateTime(false),
                    body = it.message_text,
                    files = response.fileInfoList.filter { file -> file.messageFileMessageId == it.message_id }
                        .map { map -> ChatFileInfoMapper.invoke(map) },
                    parentMessageId = it.message_parent_message_id.toLong(),
                    messageAuthorRole = it.message_author_role
                )
            )
        }
        // Returns a read-only copy of the collected list.
        return list.toList()
    }

}
