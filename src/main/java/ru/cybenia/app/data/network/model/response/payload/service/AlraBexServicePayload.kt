/*
 * Describes one service record inside a network response so that Gson can fill it straight from
 * JSON, with each property bound to a key by its @SerializedName annotation rather than by its
 * Kotlin name. The class has no logic of its own and only holds parsed values for the code that
 * reads the response. The nested lists of ServiceStatusPayload, PhotosPayload and
 * ServiceActionPayload are filled by the same parse. Datetimes arrive as raw strings, amounts as
 * Double and flag-like fields as Int, so any parsing, rounding or Boolean conversion has to happen
 * in the consumer.
 */
package ru.cybenia.app.data.network.model.response.payload.service

import com.google.gson.annotations.SerializedName

/**
 * Every property except alraBexServiceId is nullable, so consumers must treat an absent key as
 * null. The constructor has no default values, so Gson builds the object without calling it, and
 * Kotlin's non-null check never runs. If vip_hall_service_id is missing, alraBexServiceId is
 * stored as a primitive long and reads 0 instead of failing. Several keys differ from their
 * property names: service_order_id fills tripId, and vip_hall_service_flight_destination fills
 * alraBexServiceDestination. The keys cancellationDescription and totalPrice are camelCase rather
 * than snake_case. Renaming a property leaves parsing unchanged, but editing a key string stops
 * that field from being filled.
 */
data class AlraBexServicePayload(

    @SerializedName("service_id")
    val serviceId: Long?,
    @SerializedName("service_order_id")
    val tripId: Long?,
    @SerializedName("service_sub_id")
    val subId: Long?,
    @SerializedName("service_accept")
    val serviceAccept: Int?,
    @SerializedName("service_current_status")
    val serviceCurrentStatus: Int?,
    @SerializedName("service_type")
    val serviceType: Int?,
    @SerializedName("service_acceptor_id")
    val acceptorId: Long?,
    @SerializedName("service_statuses")
    val statuses: List<ServiceStatusPayload>?,
    @SerializedName("photos")
    val photos: List<PhotosPayload>?,
    @SerializedName("service_approval_status")
    val approvalStatus: Long?,
    @SerializedName("service_approval_link")
    val approvalLink: Long?,
    @SerializedName("service_actions")
    val actions: List<ServiceActionPayload>?,
    @SerializedName("service_name")
    val serviceName: String?,
    @SerializedName("service_category")
    val serviceCategory: String?,
    @SerializedName("service_direction")
    val serviceDirection: String?,
    @SerializedName("service_flight_type")
    val serviceFlightType: String?,
    @SerializedName("service_timelimit")
    val serviceTimelimit: String?,
    @SerializedName("terminal_name")
    val terminalName: String?,
    @SerializedName("airport_name")
    val airportName: String?,
    @SerializedName("city_name")
    val cityName: String?,
    @SerializedName("country_name")
    val countryName: String?,
    @SerializedName("transaction_provider")
    val transactionProvider: String?,
    @SerializedName("cancellationDescription")
    val cancellationDescription: String?,
    @SerializedName("vip_hall_service_id")
    val alraBexServiceId: Long,
    @SerializedName("vip_hall_service_order_id")
    val alraBexServiceOrderId: Long?,
    @SerializedName("vip_hall_service_result_id")
    val alraBexServiceResultId: Long?,
    @SerializedName("vip_hall_service_terminal_id")
    val alraBexServiceTerminalId: Long?,
    @SerializedName("vip_hall_service_provider_id")
    val alraBexServiceProviderId: String?,
    @SerializedName("vip_hall_service_provider_sid")
    val alraBexServiceProviderSId: String?,
    @SerializedName("vip_hall_service_order_status")
    val alraBexServiceOrderStatus: Int?,
    @SerializedName("vip_hall_service_contact_phone")
    val alraBexServiceContactPhone: String?,
    @SerializedName("vip_hall_service_confirm_comment")
    val alraBexServiceConfirmComment: String?,
    @SerializedName("vip_hall_service_client_comment")
    val alraBexServiceClientComment: String?,
    @SerializedName("vip_hall_service_ticket_class")
    val alraBexServiceTicketClass: String?,
    @SerializedName("vip_hall_service_cost")
    val alraBexServiceCost: Double?,
    @SerializedName("vip_hall_service_net_price")
    val alraBexServiceNetPrice: Double?,
    @SerializedName("vip_hall_service_previous_cost")
    val alraBexServicePreviousCost: Double?,
    @SerializedName("vip_hall_service_fee")
    val alraBexServiceFee: Double?,
    @SerializedName("vip_hall_service_return_fee")
    val alraBexServiceReturnFee: Double?,
    @SerializedName("vip_hall_service_penalty")
    val alraBexServicePenalty: Double?,
    @SerializedName("vip_hall_service_markup")
    val alraBexServiceMarkup: Double?,
    @SerializedName("vip_hall_service_currency")
    val alraBexServiceCurrency: String?,
    @SerializedName("vip_hall_service_flight_number")
    val alraBexServiceFlightNumber: String?,
    @SerializedName("vip_hall_service_flight_origin")
    val alraBexServiceFlightOrigin: String?,
    @SerializedName("vip_hall_service_flight_destination")
    val alraBexServiceDestination: String?,
    @SerializedName("vip_hall_service_cancel_reason")
    val alraBexServiceCancelReason: String?,
    @SerializedName("vip_hall_service_qr_link")
    val alraBexServiceQrLink: String?,
    @SerializedName("vip_hall_service_special_conditions")
    val alraBexServiceSpecialConditions: String?,
    @SerializedName("vip_hall_service_flight_datetime")
    val alraBexServiceFlightDateTime: String?,
    @SerializedName("vip_hall_service_is_arbitrary")
    val alraBexServiceIsArbitrary: Int?,
    @SerializedName("vip_hall_service_cancelled_on_app_side")
    val alraBexServiceCancelledOnAppSide: Int?,
    @SerializedName("vip_hall_service_arbitrary_provider_id")
    val alraBexServiceArbitraryProviderId: Long?,
    @SerializedName("vip_hall_service_expires_at")
    val alraBexServiceExpiresAt: String?,
    @SerializedName("vip_hall_service_penalty_at")
    val alraBexServicePenaltyAt: String?,
    @SerializedName("vip_hall_service_created_at")
    val alraBexServiceCreatedAt: String?,
    @SerializedName("vip_hall_service_updated_at")
    val alraBexServiceUpdatedAt: String?,

    @SerializedName("totalPrice")
    val totalPrice: Double?
)
