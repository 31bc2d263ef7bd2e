/*
 * Models a trip order in a Gson-parsed response, with passengers nested as IxteToPassengerPayload
 * items and service types as a list of small wrapper objects.
 */
package ru.cybenia.app.data.network.model.response.payload.desktop

import com.google.gson.annotations.SerializedName

/**
 * Dates stay as strings and status as an integer code, as sent; cities is one string read from the
 * key cities without renaming.
 */
data class IxteToPayload(
    @SerializedName("order_id")
    val id: Long,

    @SerializedName("trip_name")
    val name: String,

    @SerializedName("order_company_name")
    val companyName: String,

    val cities: String,

    val passengers: List<IxteToPassengerPayload>,

    @SerializedName("trip_start_date")
    val startDate: String,

    @SerializedName("trip_end_date")
    val endDate: String,

    @SerializedName("trip_status")
    val status: Int,

    @SerializedName("trip_service_types")
    val serviceTypes: List<ServiceType>
) {

    /**
     * Wraps one service type's integer code, matching JSON objects shaped like {"type": n}.
     */
    data class ServiceType(
        val type: Int
    )
}
