/*
 * Gson model for one passenger entry on an order, joining the order link fields with the user's
 * personal details and expense-approval state.
 */
package ru.cybenia.app.data.network.model.response.payload

import com.google.gson.annotations.SerializedName

/**
 * isActive stays an Int rather than a Boolean, and the birth date stays an unparsed String; the
 * four approval and ready-to-send fields are nullable, so Gson leaves them null when their keys
 * are absent.
 */
data class PassengerPayload(
    @SerializedName("order_passenger_id") val id: Long,
    @SerializedName("order_passenger_order_id") val orderId: Long,
    @SerializedName("order_passenger_passenger_id") val passengerId: Long,
    @SerializedName("order_passenger_is_active") val isActive: Int,
    @SerializedName("exist") val exist: Boolean,
    @SerializedName("user_first_name") val userFirstName: String,
    @SerializedName("user_middle_name") val userMiddleName: String,
    @SerializedName("user_last_name") val userLastName: String,
    @SerializedName("user_birthdate") val userBirthDate: String,
    @SerializedName("user_country_id") val userCountryId: Long,
    @SerializedName("user_sex") val userSex: String,
    @SerializedName("user_phone") val userPhone: String,
    @SerializedName("order_passenger_expenses_approval_needed") val approvalNeeded: Boolean?,
    @SerializedName("order_passenger_expenses_approval_status") val approvalStatus: Int?,
    @SerializedName("order_passenger_expenses_approval_link") val approvalLink: Int?,
    @SerializedName("order_passenger_is_ready_to_send") val readyToSend: Boolean?,

)
