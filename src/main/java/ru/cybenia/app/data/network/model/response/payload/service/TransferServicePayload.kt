/*
 * Describes the JSON payload for one transfer service as Gson reads it. Each key named in a
 * SerializedName annotation is mapped onto the matching backing field, and the nested
 * transfer_params object and service_actions array are read into their own payload types. The
 * class holds raw values only: dates and times stay strings and amounts stay Double, so any
 * parsing or conversion happens in the code that reads it.
 */
package ru.cybenia.app.data.network.model.response.payload.service

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable because Gson fills fields directly and leaves any key missing from
 * the JSON as null, so readers should null-check each value. The annotation strings, not the
 * property names, must match the server keys exactly. A property can be renamed freely, but a
 * changed string silently stops that field from being filled.
 */
data class TransferServicePayload(
    @field:SerializedName("service_id")
    val id: Long?,
    @field:SerializedName("transfer_service_id")
    val transferServiceId: Long?,
    @field:SerializedName("transfer_service_date")
    val date: String?,
    @field:SerializedName("transfer_service_route")
    val route: String?,
    @field:SerializedName("transfer_service_param_departure")
    val routeDeparture: String?,
    @field:SerializedName("transfer_service_param_arrival")
    val routeArrival: String?,
    @field:SerializedName("transfer_service_total_price")
    val totalPrice: Double?,
    @field:SerializedName("transfer_service_fee")
    val fee: Double?,
    @field:SerializedName("transfer_service_return_fee")
    val returnFee: Double?,
    @field:SerializedName("transfer_service_penalty")
    val penalty: Double?,
    @field:SerializedName("service_current_status")
    val currentStatus: Int?,
    @field:SerializedName("service_approval_status")
    val serviceApprovalStatus: Int?,
    @field:SerializedName("transfer_service_cancallation_last_date")
    val cancellationLastDate: String?,
    @field:SerializedName("transfer_service_param_class")
    val serviceClass: String?,
    @field:SerializedName("transfer_service_param_departure_date")
    val departureDate: String?,
    @field:SerializedName("transfer_service_param_arrival_date")
    val arrivalDate: String?,
    @field:SerializedName("transfer_service_param_passenger")
    val passenger: String?,
    @field:SerializedName("transfer_service_last_ticket_date")
    val ticketDate: String?,
    @field:SerializedName("transfer_service_provider_name")
    val providerName: String?,
    @field:SerializedName("transfer_params")
    val transferParams: TransferParamsPayload?,
    @field:SerializedName("photo")
    val photo: String?,
    @field:SerializedName("service_actions")
    val actions: List<ServiceActionPayload>?,
    @field:SerializedName("departure_number")
    val departureNumber: String?,
    @field:SerializedName("arrival_number")
    val arrivalNumber: String?,
    @field:SerializedName("wagon_number_departure")
    val wagonNumberDeparture: String?,
    @field:SerializedName("wagon_number_arrival")
    val wagonNumberArrival: String?,
    @field:SerializedName("wagon_number")
    val wagonNumber: String?
) {

    // Maps the object under the transfer_params key, whose keys are camelCase rather than the
    // snake_case of the outer payload. Here duration, finishType, startType and serviceID arrive
    // as Int, and every other field as a raw string.
    data class TransferParamsPayload(
        @field:SerializedName("carClass")
        val carClass: String?,
        @field:SerializedName("carModel")
        val carModel: String?,
        @field:SerializedName("customerPhone")
        val customerPhone: String?,
        @field:SerializedName("dateArrival")
        val dateArrival: String?,
        @field:SerializedName("dateDeparture")
        val dateDeparture: String?,
        @field:SerializedName("destinationAddress")
        val destinationAddress: String?,
        @field:SerializedName("duration")
        val duration: Int?,
        @field:SerializedName("finishTitle")
        val finishTitle: String?,
        @field:SerializedName("finishType")
        val finishType: Int?,
        @field:SerializedName("locationAddress")
        val locationAddress: String?,
        @field:SerializedName("notesNoIway")
        val notesNoIway: String?,
        @field:SerializedName("phoneOfTheResponsible")
        val phoneOfTheResponsible: String?,
        @field:SerializedName("serviceID")
        val serviceID: Int?,
        @field:SerializedName("startTitle")
        val startTitle: String?,
        @field:SerializedName("startType")
        val startType: Int?,
        @field:SerializedName("table")
        val table: String?
    )
}
