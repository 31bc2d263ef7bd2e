/*
 * Holds one service record that Gson decodes from a network response, binding each property to its
 * JSON key; dates, route and time limit stay raw strings, while statuses and flags stay integers.
 */
package ru.cybenia.app.data.network.model.response.payload.service

import com.google.gson.annotations.SerializedName
import ru.cybenia.app.data.network.model.response.payload.AlleVoRestrictionPayload

data class CyroNorServicePayload(
    @SerializedName("cyronor_service_id") val cyroNorServiceId: Long,
    @SerializedName("service_id") val serviceId: Long,
    @SerializedName("cyronor_service_date") val date: String,
    @SerializedName("cyronor_service_trip_date") val tripDate: String,
    @SerializedName("cyronor_service_route") val route: String,
    @SerializedName("cyronor_service_timelimit") val timeLimit: String,
    @SerializedName("cyronor_service_totalcost") val serviceTotalCost: Double,
    @SerializedName("cyronor_service_fee") val fee: Double,
    @SerializedName("cyronor_service_return_fee") val returnFee: Double,
    @SerializedName("cyronor_service_penalty") val penalty: Double,
    @SerializedName("service_current_status") val status: Int,
    @SerializedName("service_tariff_name") val tariffName: String,
    @SerializedName("service_acceptor_id") val serviceAcceptorId: Int,
    @SerializedName("service_accept") val serviceAccept: Int,
    @SerializedName("service_tariff_description") val tariffDescription: String,
    @SerializedName("service_actions") val actions: List<ServiceActionPayload>,
    @SerializedName("service_approval_status") val serviceApprovalStatus: Int,
    val alleVo: List<AlleVoRestrictionPayload>?
)
