/*
 * Holds one ticket record that Gson decodes from a network response, with cost and fee as doubles
 * and status, number and birth date as unparsed strings.
 */
package ru.cybenia.app.data.network.model.response.payload.service

import com.google.gson.annotations.SerializedName

/**
 * Only passengerSex is declared nullable; the other properties are non-null in Kotlin, yet Gson
 * can still leave them null when their keys are absent.
 */
data class CyroNorTicketPayload(
    @SerializedName("cyronor_ticket_id") val id: Long,
    @SerializedName("service_id") val serviceId: Long,
    @SerializedName("cyronor_ticket_service_id") val cyroNorServiceId: Long,
    @SerializedName("cyronor_ticket_user_id") val userId: Long,
    @SerializedName("cyronor_ticket_totalcost") val totalCost: Double,
    @SerializedName("cyronor_ticket_fee") val fee: Double,
    @SerializedName("cyronor_ticket_status") val status: String,
    @SerializedName("cyronor_ticket_number") val number: String,
    @SerializedName("user_first_name") val userFirstName: String,
    @SerializedName("user_middle_name") val userMiddleName: String,
    @SerializedName("user_last_name") val userLastName: String,
    @SerializedName("user_birthdate") val userBirthDate: String,
    @SerializedName("passenger_sex") val passengerSex: String?
)
