/*
 * Describes one bus service entry of an order response so that Gson can build it directly from
 * JSON. Each property is bound to its JSON key by @SerializedName, not by its Kotlin name. Nothing
 * here parses or checks values: dates and deadlines stay raw strings, money amounts are Doubles
 * and flags are plain Ints. The nested status type is filled from the service_statuses array. The
 * seat scheme, facilities and actions come from their own payload types.
 */
package ru.cybenia.app.data.network.model.response.payload.service

import com.google.gson.annotations.SerializedName
import ru.cybenia.app.data.network.model.response.payload.BusSchemePayload

data class BusServicePayload(
    @SerializedName("additional_fees") val additionalFees: String?,
    @SerializedName("bus_result_arrival_date") val arrivalDate: String?,
    @SerializedName("bus_result_departure_date") val departureDate: String?,
    @SerializedName("bus_result_duration") val duration: Int?,
    @SerializedName("bus_result_from") val from: String?,
    @SerializedName("bus_result_from_address") val fromAddress: String?,
    @SerializedName("bus_result_race_number") val raceNumber: String?,
    @SerializedName("bus_result_to") val to: String?,
    @SerializedName("bus_result_to_address") val toAddress: String?,
    @SerializedName("bus_service_arbitrary_base_order_id") val baseOrderId: String?,
    @SerializedName("bus_service_arbitrary_base_ticket_id") val baseTicketId: String?,
    @SerializedName("bus_service_arbitrary_comment") val comment: String?,
    @SerializedName("bus_service_arbitrary_provider_id") val providerId: String?,
    @SerializedName("bus_service_bus_model") val busModel: String?,
    @SerializedName("bus_service_bus_result_id") val busResultId: Int?,
    @SerializedName("bus_service_cancel_till") val cancelTill: String?,
    @SerializedName("bus_service_carrier") val carrier: String?,
    @SerializedName("bus_service_confirm_till") val confirmTill: String?,
    @SerializedName("bus_service_fare") val fare: Double?,
    @SerializedName("bus_service_fee") val serviceFee: Double?,
    @SerializedName("bus_service_id") val busServiceId: Int?,
    @SerializedName("bus_service_is_arbitrary") val isArbitrary: Int?,
    @SerializedName("bus_service_mark_to_delete") val markToDelete: Int?,
    @SerializedName("bus_service_order_id") val orderId: Int?,
    @SerializedName("bus_service_pay_till") val payTill: String?,
    @SerializedName("bus_service_penalty") val penalty: Double?,
    @SerializedName("bus_service_price_net") val priceNet: Double?,
    @SerializedName("bus_service_provider_order_id") val providerOrderId: String?,
    @SerializedName("bus_service_provider_return_order_id") val providerReturnOrderId: String?,
    @SerializedName("bus_service_race_name") val raceName: String?,
    @SerializedName("bus_service_rebook_params") val rebookParams: String?,
    @SerializedName("bus_service_reservation_number") val reservationNumber: String?,
    @SerializedName("bus_service_return_fee") val returnFee: Double?,
    @SerializedName("bus_service_return_option") val returnOption: Int?,
    @SerializedName("bus_service_tax") val tax: Double?,
    @SerializedName("bus_service_total_cost") val totalCost: Double?,
    @SerializedName("bus_service_updated_at") val updatedAt: String?,
    @SerializedName("bus_service_created_at") val createdAt: String?,
    @SerializedName("bus_service_vat") val vat: Double?,
    @SerializedName("global_end") val globalEnd: String?,
    @SerializedName("global_start") val globalStart: String?,
    @SerializedName("service_actions") val serviceActions: List<ServiceActionPayload>?,
    @SerializedName("service_bus_available_seats") val availableSeats: Any?,
    @SerializedName("service_bus_facilities") val busFacilities: ServiceBusFacilities?,
    @SerializedName("service_bus_scheme") val busScheme: BusSchemePayload?,
    @SerializedName("service_city_from") val serviceCityFrom: String?,
    @SerializedName("service_city_to") val serviceCityTo: String?,
    @SerializedName("service_current_status") val serviceCurrentStatus: Int?,
    @SerializedName("service_id") val serviceId: Int?,
    @SerializedName("service_order_id") val serviceOrderId: Int?,
    @SerializedName("service_return_causes") val serviceReturnCauses: Any?,
    @SerializedName("service_statuses") val serviceStatuses: List<ServiceStatusPayload>,
    @SerializedName("service_sub_id") val serviceSubId: Int?,
    @SerializedName("service_type") val serviceType: Int?,
    @SerializedName("transaction_provider") val transactionProvider: String?,
    @SerializedName("service_approval_status") val serviceApprovalStatus: Int?,
) {

    // Holds one element of the service_statuses array: a status code with its date, its own id and
    // a service id. Its status key is spelled the same as the outer service_current_status, but
    // Gson reads it only inside each array element, so the two values never collide.
    data class ServiceStatusPayload(
        @SerializedName("service_current_status") val status: Int?,
        @SerializedName("service_status_date") val date: String?,
        @SerializedName("service_status_id") val id: Int?,
        @SerializedName("service_status_service_id") val serviceId: Int?
    )
}
