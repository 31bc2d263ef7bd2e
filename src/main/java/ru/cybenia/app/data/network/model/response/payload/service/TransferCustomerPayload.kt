/*
 * Holds one transfer customer record as Gson reads it from a network response, with each property
 * bound to its JSON key by @SerializedName.
 */
package ru.cybenia.app.data.network.model.response.payload.service

import com.google.gson.annotations.SerializedName

/**
 * Only userGender is nullable. Its key is user_sex, not a transfer_customer-prefixed one.
 * serviceId and transferServiceId come from two distinct keys.
 */
data class TransferCustomerPayload(
    @SerializedName("transfer_customer_id") val id: Long,
    @SerializedName("transfer_customer_user_id") val userId: Long,
    @SerializedName("user_sex") val userGender: String?,
    @SerializedName("service_id") val serviceId: Long,
    @SerializedName("transfer_customer_service_id") val transferServiceId: Long,
    @SerializedName("transfer_customer_totalcost") val totalCost: Double,
    @SerializedName("transfer_customer_fee") val fee: Double,
    @SerializedName("transfer_customer_first_name") val customerFirstName: String,
    @SerializedName("transfer_customer_last_name") val customerLastName: String,
    @SerializedName("transfer_customer_ext_number") val extNumber: String
)
