/*
 * Holds one train ticket record as Gson reads it from a network response. Each JSON key is bound
 * to a property through @SerializedName, so the Kotlin names can differ from the wire names, such
 * as train_ufs_ticket_seat_id becoming seat.
 */
package ru.cybenia.app.data.network.model.response.payload.service

import com.google.gson.annotations.SerializedName

/**
 * Only passengerSex is declared nullable. The birth date and seat stay raw strings and are not
 * parsed here. status and serviceStatus are separate integers read from different keys and are not
 * decoded into meanings.
 */
data class TrainTicketPayload(
    @SerializedName("train_ufs_ticket_id") val id: Long,
    @SerializedName("service_id") val serviceId: Long,
    @SerializedName("train_ufs_ticket_service_id") val trainServiceId: Long,
    @SerializedName("train_ufs_ticket_user_id") val userId: Long,
    @SerializedName("train_ufs_ticket_totalcost") val totalCost: Double,
    @SerializedName("train_ufs_ticket_fee") val fee: Double,
    @SerializedName("train_ufs_ticket_status") val status: Int,
    @SerializedName("train_ufs_ticket_number") val number: String,
    @SerializedName("train_ufs_ticket_seat_id") val seat: String,
    @SerializedName("passenger_first_name") val passengerFirstName: String,
    @SerializedName("passenger_middle_name") val passengerMiddleName: String,
    @SerializedName("passenger_last_name") val passengerLastName: String,
    @SerializedName("passenger_doc_type") val passengerDocType: String,
    @SerializedName("passenger_doc_num") val passengerDocNum: String,
    @SerializedName("passenger_birthdate") val passengerBirthDate: String,
    @SerializedName("passenger_sex") val passengerSex: String?,
    @SerializedName("service_current_status") val serviceStatus: Int
)
