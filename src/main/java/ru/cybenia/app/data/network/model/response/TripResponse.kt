/*
 * Describes the JSON shape of a detailed trip reply so that a deserializer can turn it into Kotlin
 * objects; no logic runs here. TripResponse wraps an id plus either a Result or an ApiError
 * through the ApiResponse contract. Result carries the order, its company, passengers and
 * analytics. It also holds one flat list per service category, next to a separate list of that
 * category's tickets, roomers or customers, along with attached files, taxi vouchers and trip
 * places. Nested payload classes give files, places and vouchers their own key mappings, and
 * almost every field is nullable, so readers must handle absent values.
 */
package ru.cybenia.app.data.network.model.response

import api.ApiResponse
import com.google.gson.annotations.SerializedName
import ru.cybenia.app.data.network.model.response.payload.CompanyPayload
import ru.cybenia.app.data.network.model.response.payload.OrderAnalyticPayload
import ru.cybenia.app.data.network.model.response.payload.PassengerPayload
import ru.cybenia.app.data.network.model.response.payload.service.CyroNorServicePayload
import ru.cybenia.app.data.network.model.response.payload.service.CyroNorTicketPayload
import ru.cybenia.app.data.network.model.response.payload.service.ArbitraryCustomerPayload
import ru.cybenia.app.data.network.model.response.payload.service.ArbitraryServicePayload
import ru.cybenia.app.data.network.model.response.payload.service.GarvaLinPayload
import ru.cybenia.app.data.network.model.response.payload.service.AviaTicketPayload
import ru.cybenia.app.data.network.model.response.payload.service.BusCustomersPayload
import ru.cybenia.app.data.network.model.response.payload.service.BusServicePayload
import ru.cybenia.app.data.network.model.response.payload.service.HotelRoomerPayload
import ru.cybenia.app.data.network.model.response.payload.service.HotelServicePayload
import ru.cybenia.app.data.network.model.response.payload.service.TaxiCustomerPayload
import ru.cybenia.app.data.network.model.response.payload.service.TaxiServicePayload
import ru.cybenia.app.data.network.model.response.payload.service.TrainServicePayload
import ru.cybenia.app.data.network.model.response.payload.service.TrainTicketPayload
import ru.cybenia.app.data.network.model.response.payload.service.TransferCustomerPayload
import ru.cybenia.app.data.network.model.response.payload.service.TransferServicePayload
import ru.cybenia.app.data.network.model.response.payload.service.AlraBexCustomerPayload
import ru.cybenia.app.data.network.model.response.payload.service.AlraBexServicePayload
import ru.cybenia.app.data.network.model.response.trip.DetailedTripPayload

/**
 * Top-level envelope whose result and error come from ApiResponse. Error defaults to null, so a
 * successful reply needs no error object, but result is nullable too, so both can be missing at
 * once.
 */
data class TripResponse(
    val id: String,
    override val result: Result?,
    override val error: ApiResponse.ApiError? = null
) : ApiResponse {

    /**
     * Payload of a successful call. The four override fields satisfy ApiResponse.ApiResult, while
     * error_code keeps its snake-case name so that it matches its JSON key without an annotation.
     * The empty-list defaults apply only when this constructor runs with those arguments omitted.
     * The list types stay nullable, so callers still need null checks before iterating. Service
     * lists and their ticket or customer lists are kept side by side rather than nested, so any
     * link between them has to be made by the reader.
     */
    data class Result(
        override val result: Boolean,
        override val error: String,
        override val locale: String,
        val error_code: String,
        override val currency_code: String,
        val order: DetailedTripPayload?,
        val company: CompanyPayload?,
        val passengers: List<PassengerPayload>? = listOf(),
        val analytics: List<OrderAnalyticPayload>? = listOf(),
        val orderFiles: List<TripFilePayload>? = listOf(),
        val aviaServices: List<GarvaLinPayload>? = listOf(),
        val trainServices: List<TrainServicePayload>? = listOf(),
        val hotelMultiServices: List<HotelServicePayload>? = listOf(),
        val cyronorServices: List<CyroNorServicePayload>? = listOf(),
        val arbitraryServices: List<ArbitraryServicePayload>? = listOf(),
        val transferServices: List<TransferServicePayload>? = listOf(),
        val busServices: List<BusServicePayload>? = listOf(),
        val taxiServices: List<TaxiServicePayload>? = listOf(),
        val alraBexServices: List<AlraBexServicePayload>? = listOf(),
        val aviaTickets: List<AviaTicketPayload>? = listOf(),
        val trainTickets: List<TrainTicketPayload>? = listOf(),
        val hotelMultiRoomers: List<HotelRoomerPayload>? = listOf(),
        val cyronorTickets: List<CyroNorTicketPayload>? = listOf(),
        val arbitraryCustomers: List<ArbitraryCustomerPayload>? = listOf(),
        val transferCustomers: List<TransferCustomerPayload>? = listOf(),
        val busCustomers: List<BusCustomersPayload>? = listOf(),
        val taxiCustomers: List<TaxiCustomerPayload>? = listOf(),
        val alraBexCustomers: List<AlraBexCustomerPayload>? = listOf(),
        val orderCity: String?,
        val orderStartDate: String?,
        val orderEndDate: String?,
        val taxiVouchers: List<TaxiVoucherPayload>?,
        val isApprovalNeeded: Boolean?,
        @SerializedName("track_price") val trackPrice: Double?,
        val orderPlaces: List<TripPlacePayload>?
    ) : ApiResponse.ApiResult

    /**
     * A file attached to the order. Every JSON key carries the order_file_ prefix, which the
     * annotations drop, and order_file_order_id becomes tripId. markToDelete is an integer flag
     * rather than a Boolean, and fileContent arrives as a string.
     */
    data class TripFilePayload(
        @SerializedName("order_file_id") val id: Long?,
        @SerializedName("order_file_date") val date: String?,
        @SerializedName("order_file_type") val type: String?,
        @SerializedName("order_file_order_id") val tripId: Long?,
        @SerializedName("order_file_name") val name: String?,
        @SerializedName("order_file_filename") val fileName: String?,
        @SerializedName("order_file_mark_to_delete") val markToDelete: Int?,
        @SerializedName("order_file_content") val fileContent: String?
    )

    /**
     * A place the trip visits. With no annotations here, each property is read from a JSON key
     * spelled like the property itself, unlike the prefixed keys of the sibling payloads.
     */
    data class TripPlacePayload(
        val id: Long?,
        val tripId: Long?,
        val startDate: String?,
        val endDate: String?,
        val destinationCityId: Long?,
        val destinationCityName: String?,
        val destinationCountryCode: String?,
        val destinationOrganisation: String?,
        val tripPurpose: String?
    )

    /**
     * A taxi voucher issued for the order. The amounts and limits in summ, usedAmount and
     * ridesLimit arrive as strings and must be parsed before any arithmetic, while markToDelete
     * and active are integer flags. The key taxi_voucher_car_class is read into fareList, so code
     * looking for the car class must use that property.
     */
    data class TaxiVoucherPayload(
        @SerializedName("taxi_voucher_id") val id: Long?,
        @SerializedName("taxi_voucher_date") val voucherDate: String?,
        @SerializedName("taxi_voucher_company_id") val companyId: Long?,
        @SerializedName("taxi_voucher_order_id") val tripId: Long?,
        @SerializedName("taxi_voucher_user_id") val userId: Long?,
        @SerializedName("taxi_voucher_summ") val summ: String?,
        @SerializedName("taxi_voucher_date_from") val dateFrom: String?,
        @SerializedName("taxi_voucher_date_to") val dateTo: String?,
        @SerializedName("taxi_voucher_car_class") val fareList: String?,
        @SerializedName("taxi_voucher_taxi_order_id") val taxiOrderId: String?,
        @SerializedName("taxi_voucher_taxi_role_id") val taxiRoleId: String?,
        @SerializedName("taxi_voucher_taxi_user_id") val taxiUserId: String?,
        @SerializedName("taxi_voucher_mark_to_delete") val markToDelete: Int?,
        @SerializedName("taxi_voucher_active") val active: Int?,
        @SerializedName("taxi_voucher_used_amount") val usedAmount: String?,
        @SerializedName("taxi_voucher_rides_limit") val ridesLimit: String?,
        @SerializedName("taxi_voucher_approval_status") val approvalStatus: String?,
        @SerializedName("taxi_voucher_approval_status_description") val approvalStatusDescription: String?,
        @SerializedName("taxi_voucher_approval_link") val approvalLink: Int?
    )

}
