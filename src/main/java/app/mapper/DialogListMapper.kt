/*
 * Turns a dialog-list response into Dialog objects, one per message group, and returns an empty
 * list when result or messageGroups is null. Each nullable field falls back to a default: zero for
 * ids and status, an empty string for names and text, false for waiting, and the current time for
 * a missing or blank timestamp.
 */
package app.mapper

import app.flow.nullIfBlank
import app.update.parseLocalDateTime
import java.time.LocalDateTime
import ru.cybenia.app.data.network.model.response.DialogListResponse
import ru.cybenia.app.domain.model.support.Dialog

class DialogListMapper : Function1<DialogListResponse, List<Dialog>> {

    override fun invoke(response: DialogListResponse): List<Dialog> {
        return response.result?.messageGroups?.map { messageGroup ->
            val lastMessage = messageGroup.lastMessage
            val messageGroupHighlight = messageGroup.lastMessageHighlight
            // The highlight text is used unless a highlight exists with blank text, in which case
            // the last message's text replaces it; with no highlight, or a highlight whose text is
            // null, the body becomes the empty string even if a last message exists.
            val message = if (messageGroupHighlight != null && messageGroupHighlight.text?.isBlank() == true) {
                lastMessage?.messageText
            } else {
                messageGroupHighlight?.text
            } ?: ""

            val linkId = messageGroup.messageGroupLinkId ?: 0L
            // A null link id counts as zero and fails this check. The link type must be
            // exactly "order", compared case-sensitively.
            val type =
                when (linkId != 0L &&
                        messageGroup.messageGroupLinkType.equals("order", ignoreCase = false)) {
                    true -> Dialog.DialogType.TRIP_DIALOG
                    false -> Dialog.DialogType.OUTSIDE_TRIP_DIALOG
                }
            // tripId repeats the link id whatever the dialog type, so an outside-trip dialog can
            // still carry a non-zero tripId.
            Dialog(
                id = messageGroup.messageGroupId ?: 0L,
                dialogType = type,
                dialogLinkId = linkId,
                dialogStatus = messageGroup.messageGroupStatus ?: 0,
                dialogClientId = messageGroup.messageGroupAuthorId ?: 0L,
                dialogUpdateTime = messageGroup.messageGroupUpdatedAt?.nullIfBlank()?.parseLocalDateTime(false)
                    ?: LocalDateTime.now(),
                userFirstName = lastMessage?.userFirstName ?: "",
                userLastName = lastMessage?.userLastName ?: "",
                companyName = messageGroup.companyName ?: "",
                orderCompanyId = messageGroup.messageGroupClientCompanyId ?: 0L,
                tripId = messageGroup.messageGroupLinkId ?: 0L,
                dialogMessageBody = message,
                dialogMessageDate = lastMessage?.messageUpdatedAt?.nullIfBlank()?.parseLocalDateTime(false)
                    ?: LocalDateTime.now(),
                waiting = messageGroup.hasUnread ?: false
            )
        } ?: emptyList()
    }
}
