/*
 * Holds one taxi service record from a network response, filled by Gson, which matches each JSON
 * key to a property through its SerializedName annotation. The class only carries the values and
 * does not parse or check them.
 */
package ru.cybenia.app.data.network.model.response.payload.service

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the JSON leaves null. Prices, fees, totals,
 * dates and the time zone stay raw strings and are not converted here. Several property names
 * differ from their keys: taxi_service_order_id fills tripId. The JSON also has two separate id
 * keys and two separate mark-to-delete keys, so serviceId and taxiServiceId are different fields,
 * as are serviceMarkToDelete and taxiServiceMarkToDelete.
 */
data class TaxiServicePayload(
    @SerializedName("service_id")
    val serviceId: Int?,
    @SerializedName("taxi_service_order_id")
    val tripId: String?,
    @SerializedName("taxi_service_ext_order_id")
    val extOrderId: String?,
    @SerializedName("service_approval_status")
    val approvalStatus: Int?,
    @SerializedName("service_current_status")
    val currentStatus: Int?,
    @SerializedName("service_mark_to_delete")
    val serviceMarkToDelete: Int?,
    @SerializedName("service_type")
    val serviceType: Int?,
    @SerializedName("taxi_service_class")
    val serviceClass: String?,
    @SerializedName("taxi_service_date")
    val serviceDate: String?,
    @SerializedName("taxi_service_start_date")
    val startDate: String?,
    @SerializedName("taxi_service_end_date")
    val endDate: String?,
    @SerializedName("taxi_service_fee")
    val fee: String?,
    @SerializedName("taxi_service_from")
    val serviceFrom: String?,
    @SerializedName("taxi_service_to")
    val serviceTo: String?,
    @SerializedName("taxi_service_id")
    val taxiServiceId: Int?,
    @SerializedName("taxi_service_mark_to_delete")
    val taxiServiceMarkToDelete: Int?,
    @SerializedName("taxi_service_penalty")
    val penalty: String?,
    @SerializedName("taxi_service_price")
    val price: String?,
    @SerializedName("taxi_service_price_net")
    val priceNet: String?,
    @SerializedName("taxi_service_return_fee")
    val returnFee: String?,
    @SerializedName("taxi_service_time_zone")
    val timeZone: String?,
    @SerializedName("taxi_service_total")
    val serviceTotal: String?
)
