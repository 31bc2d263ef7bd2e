/*
 * Immutable snapshot of a support dialog with its client, company, trip and latest message, plus a
 * derived display name and a factory for a blank dialog.
 */
package ru.cybenia.app.domain.model.support

import java.time.LocalDateTime

data class Dialog(
    val id: Long,
    val dialogType: DialogType,
    val dialogLinkId: Long,
    val dialogStatus: Int,
    val dialogClientId: Long,
    val dialogUpdateTime: LocalDateTime,
    val userFirstName: String,
    val userLastName: String,
    val companyName: String,
    val orderCompanyId: Long,
    val tripId: Long,
    val dialogMessageBody: String,
    val dialogMessageDate: LocalDateTime,
    val waiting: Boolean,
) {
    /**
     * The two kinds of dialog; the blank factory always picks TRIP_DIALOG.
     */
    enum class DialogType {
        TRIP_DIALOG,
        OUTSIDE_TRIP_DIALOG
    }

    /**
     * Computed once on first access as last name, a space, then first name, so "Ivan" and "Ivanov"
     * give "Ivanov Ivan".
     */
    val fullUserName: String by lazy { listOf(userLastName, userFirstName).joinToString(" ") }

    companion object {
        /**
         * Placeholder that sets only the link and client ids; other ids and numbers are zero,
         * texts are empty and both times take the current clock.
         */
        fun empty(dialogLinkId: Long, dialogClientId: Long) = Dialog(
            id = 0,
            dialogType = DialogType.TRIP_DIALOG,
            dialogLinkId = dialogLinkId,
            dialogStatus = 0,
            dialogClientId = dialogClientId,
            dialogUpdateTime = LocalDateTime.now(),
            userFirstName = "",
            userLastName = "",
            companyName = "",
            orderCompanyId = 0,
            tripId = 0,
            dialogMessageBody = "",
            dialogMessageDate = LocalDateTime.now(),
            waiting = false
        )
    }
}
