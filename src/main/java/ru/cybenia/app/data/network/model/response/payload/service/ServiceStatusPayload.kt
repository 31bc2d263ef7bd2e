/*
 * Gson parses a service's status record from JSON into this payload, mapping the service_status_*
 * and service_current_status keys onto shorter property names.
 */
package ru.cybenia.app.data.network.model.response.payload.service

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so callers must handle null for any value the JSON lacks.
 */
data class ServiceStatusPayload(
        @SerializedName("service_current_status")
        val status: Int?,

        @SerializedName("service_status_date")
        val date: String?,

        @SerializedName("service_status_id")
        val id: Int?,

        @SerializedName("service_status_service_id")
        val serviceId: Int?

)
