/*
 * Describes one customer entry of a service response as Gson reads it. Each property is bound to a
 * snake_case JSON key through @SerializedName, so the Kotlin names can differ from the names in
 * the JSON.
 */
package ru.cybenia.app.data.network.model.response.payload.service

import com.google.gson.annotations.SerializedName

/**
 * Only userGender is declared nullable. The ids, the names, the number, the birth date and the two
 * Double amounts are declared non-null, and the birth date stays a raw string.
 */
data class ArbitraryCustomerPayload(
    @SerializedName("arbitrary_customer_id")
    val id: Long,
    @SerializedName("arbitrary_customer_user_id")
    val userId: Long,
    @SerializedName("user_sex")
    val userGender: String?,
    @SerializedName("service_id")
    val serviceId: Long,
    @SerializedName("arbitrary_customer_service_id")
    val arbitraryServiceId: Long,
    @SerializedName("arbitrary_customer_ext_number")
    val number: String,
    @SerializedName("arbitrary_customer_first_name")
    val userFirstName: String,
    @SerializedName("arbitrary_customer_last_name")
    val userLastName: String,
    @SerializedName("user_birthdate")
    val userBirthDate: String,
    @SerializedName("arbitrary_customer_totalcost")
    val totalCost: Double,
    @SerializedName("arbitrary_customer_fee")
    val fee: Double
)
