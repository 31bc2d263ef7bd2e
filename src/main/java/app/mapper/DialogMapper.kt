/*
 * Maps a single DialogPayload to a Dialog, copying fields as they are; only the dialog type and
 * the two timestamps are derived.
 */
package app.mapper

import app.flow.nullIfBlank
import app.update.parseLocalDateTime
import java.time.LocalDateTime
import ru.cybenia.app.data.network.model.response.payload.dialog.DialogPayload
import ru.cybenia.app.domain.model.support.Dialog

class DialogMapper : Function1<DialogPayload, Dialog> {

    override fun invoke(payload: DialogPayload): Dialog = with(payload) {
        // Unlike DialogListMapper, the type here rests on orderId alone: orderId 0 gives
        // OUTSIDE_TRIP_DIALOG, any other value TRIP_DIALOG, and dialogLinkId is not consulted.
        val type = if (orderId != 0L) Dialog.DialogType.TRIP_DIALOG else Dialog.DialogType.OUTSIDE_TRIP_DIALOG
        // Blank update and message timestamps are replaced by the current time instead of being
        // parsed.
        Dialog(
            id = id,
            dialogType = type,
            dialogLinkId = dialogLinkId,
            dialogStatus = dialogStatus,
            dialogClientId = dialogClientId,
            dialogUpdateTime = dialogUpdateTime
                .nullIfBlank()
                ?.parseLocalDateTime(false)
                ?: LocalDateTime.now(),
            userFirstName = userFirstName,
            userLastName = userLastName,
            companyName = companyName,
            orderCompanyId = orderCompanyId,
            tripId = orderId,
            dialogMessageBody = dialogMessageBody,
            dialogMessageDate = dialogMessageDate
                .nullIfBlank()
                ?.parseLocalDateTime(false)
                ?: LocalDateTime.now(),
            waiting = waiting

        )
    }
}
