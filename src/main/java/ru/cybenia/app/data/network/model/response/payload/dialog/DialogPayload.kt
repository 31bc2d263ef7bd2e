/*
 * Holds one dialog entry parsed from a JSON response by Gson, where each @SerializedName
 * annotation maps a snake_case JSON key to a property, and the user, company, order and
 * latest-message fields sit beside the dialog's own fields.
 */
package ru.cybenia.app.data.network.model.response.payload.dialog

import com.google.gson.annotations.SerializedName

/**
 * The property names differ from the JSON keys, for example id is read from dialog_id. Only
 * dialogMessagesCount is declared nullable, so it alone is typed to accept a null
 * dialog_messages_count value.
 */
data class DialogPayload (
    @SerializedName("dialog_id") val id: Long,
    @SerializedName("dialog_type") val dialogType: Int,
    @SerializedName("dialog_link_id") val dialogLinkId: Long,
    @SerializedName("dialog_status") val dialogStatus: Int,
    @SerializedName("dialog_client_id") val dialogClientId: Long,
    @SerializedName("dialog_manager_id") val dialogManagerId: Long,
    @SerializedName("dialog_manager_string") val dialogManagerString: String,
    @SerializedName("dialog_update_time") val dialogUpdateTime: String,
    @SerializedName("dialog_last_message_role") val dialogLastMessageRole: Int,
    @SerializedName("dialog_messages_count") val dialogMessagesCount: Int?,
    @SerializedName("user_first_name") val userFirstName: String,
    @SerializedName("user_last_name") val userLastName: String,
    @SerializedName("company_name") val companyName: String,
    @SerializedName("order_company_id") val orderCompanyId: Long,
    @SerializedName("order_id") val orderId: Long,
    @SerializedName("dialog_message_body") val dialogMessageBody: String,
    @SerializedName("dialog_message_date") val dialogMessageDate: String,
    @SerializedName("waiting") val waiting: Boolean
)
