package ru.cybenia.app.data.network.model.response.payload.dialog

import com.google.gson.annotations.SerializedName

/**
 * Сообщение
 */
data class DialogMessagePayload(
    @SerializedName("dialog_message_id") val dialogMessageId: Long,
    @SerializedName("dialog_message_dialog_id") val dialogMessageDialogId: Long,
    @SerializedName("dialog_message_author_id") val dialogMessageAuthorId: Long,
    @SerializedName("dialog_message_author_role") val dialogMessageAuthorRole: Int,
    @SerializedName("dialog_message_company_string")
    val dialogMessageCompanyString: String,
    @SerializedName("dialog_message_author_string")
    val dialogMessageAuthorString: String,
    @SerializedName("dialog_message_date") val dialogMessageDate: String,
    @SerializedName("dialog_message_body") val dialogMessageBody: String,
    @SerializedName("dialog_message_files") val files: List<DialogFilePayload>?
)
