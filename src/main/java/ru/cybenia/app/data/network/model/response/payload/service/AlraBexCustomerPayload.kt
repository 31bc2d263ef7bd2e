/*
 * Holds one passenger's name and gender together with the VIP hall ticket data of a service, as
 * Gson reads them from a flat JSON response. The ticket keys all share the "vip_hall_ticket_"
 * prefix, but the Kotlin names drop it, so each JSON key comes only from its @SerializedName
 * string. Renaming a property therefore leaves parsing unchanged, while editing an annotation
 * string breaks the mapping.
 */
package ru.cybenia.app.data.network.model.response.payload.service

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the JSON is null here and callers must handle
 * that. Amounts are Doubles, status and the mark-to-delete flag stay raw Ints, and timestamps stay
 * unparsed strings.
 */
data class AlraBexCustomerPayload(
    @SerializedName("service_id") val serviceId: Long?,
    @SerializedName("passenger_first_name") val passengerFirstName: String?,
    @SerializedName("passenger_last_name") val passengerLastName: String?,
    @SerializedName("passenger_middle_name") val passengerMiddleName: String?,
    @SerializedName("passenger_gender") val passengerGender: String?,
    @SerializedName("vip_hall_ticket_id") val ticketId: Long?,
    @SerializedName("vip_hall_ticket_order_id") val ticketOrderId: Long?,
    @SerializedName("vip_hall_ticket_service_id") val ticketServiceId: Long?,
    @SerializedName("vip_hall_ticket_passenger_id") val ticketPassengerId: Long?,
    @SerializedName("vip_hall_ticket_user_id") val ticketUserId: Long?,
    @SerializedName("vip_hall_ticket_provider_sid") val ticketProviderSId: String?,
    @SerializedName("vip_hall_ticket_ticket_class") val ticketClass: String?,
    @SerializedName("vip_hall_ticket_ticket_class_label") val ticketClassLabel: String?,
    @SerializedName("vip_hall_ticket_departure_ticket_class") val ticketDepartureClass: String?,
    @SerializedName("vip_hall_ticket_departure_ticket_class_label") val ticketDepartureClassLabel: String?,
    @SerializedName("vip_hall_ticket_status") val ticketStatus: Int?,
    @SerializedName("vip_hall_ticket_description") val ticketDescription: String?,
    @SerializedName("vip_hall_ticket_cost") val ticketCost: Double?,
    @SerializedName("vip_hall_ticket_net_price") val ticketNetPrice: Double?,
    @SerializedName("vip_hall_ticket_fee") val ticketFee: Double?,
    @SerializedName("vip_hall_ticket_return_fee") val ticketReturnFee: Double?,
    @SerializedName("vip_hall_ticket_penalty") val ticketPenalty: Double?,
    @SerializedName("vip_hall_ticket_markup") val ticketMarkup: Double?,
    @SerializedName("vip_hall_ticket_currency") val ticketCurrency: String?,
    @SerializedName("vip_hall_ticket_mark_to_delete") val ticketMarkToDelete: Int?,
    @SerializedName("vip_hall_ticket_created_at") val ticketCreatedAt: String?,
    @SerializedName("vip_hall_ticket_updated_at") val ticketUpdatedAt: String?
)
