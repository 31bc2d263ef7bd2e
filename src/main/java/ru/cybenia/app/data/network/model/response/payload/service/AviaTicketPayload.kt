/*
 * Holds one air ticket record parsed by Gson from a network response, combining the ticket's money
 * figures, status, numbers and departure date with the ticket holder's name and passenger document
 * details. Every property is nullable, so a key missing from the JSON leaves that property null
 * instead of failing the parse.
 */
package ru.cybenia.app.data.network.model.response.payload.service

import com.google.gson.annotations.SerializedName

/**
 * Each property reads the JSON key in its SerializedName annotation. Note that garvaLinId comes
 * from avia_ticket_service_id, a different key from service_id, which fills serviceId. Dates,
 * document type and sex stay as the raw strings from the response and are not parsed here.
 */
data class AviaTicketPayload(
    @SerializedName("avia_ticket_id")
    val id: Long?,
    @SerializedName("service_id")
    val serviceId: Long?,
    @SerializedName("avia_ticket_user_id")
    val userId: Long?,
    @SerializedName("avia_ticket_service_id")
    val garvaLinId: Long?,
    @SerializedName("avia_ticket_totalcost")
    val totalCost: Double?,
    @SerializedName("avia_ticket_fee")
    val fee: Double?,
    @SerializedName("avia_ticket_desc_departure_date")
    val departureDate: String?,
    @SerializedName("avia_ticket_penalty")
    val penalty: Double?,
    @SerializedName("avia_ticket_status")
    val status: String?,
    @SerializedName("avia_ticket_number")
    val number: String?,
    @SerializedName("avia_ticket_desc_number")
    val descNumber: String?,
    @SerializedName("user_first_name")
    val userFirstName: String?,
    @SerializedName("user_middle_name")
    val userMiddleName: String?,
    @SerializedName("user_last_name")
    val userLastName: String?,
    @SerializedName("passenger_doc_type")
    val passengerDocType: String?,
    @SerializedName("passenger_doc_num")
    val passengerDocNum: String?,
    @SerializedName("passenger_birthdate")
    val passengerBirthDate: String?,
    @SerializedName("passenger_sex")
    val passengerSex: String?
)
