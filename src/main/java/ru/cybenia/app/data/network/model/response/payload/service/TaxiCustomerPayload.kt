/*
 * Gson deserializes a taxi customer record into this payload: its service and order links plus the
 * user's name, birthdate and sex, with taxi_customer_ and user_ key prefixes dropped.
 */
package ru.cybenia.app.data.network.model.response.payload.service

import com.google.gson.annotations.SerializedName

/**
 * Identifier types differ, since serviceId is Long while customerServiceId is Int, and birthdate
 * and sex stay as unparsed strings.
 */
data class TaxiCustomerPayload(
    @SerializedName("service_id")
    val serviceId: Long?,

    @SerializedName("taxi_customer_id")
    val customerId: Int?,


    @SerializedName("taxi_customer_service_id")
    val customerServiceId: Int?,

    @SerializedName("taxi_customer_order_id")
    val customerOrderId: Long?,

    @SerializedName("taxi_customer_user_id")
    val userId: Long?,

    @SerializedName("taxi_customer_description")
    val description: String?,

    @SerializedName("taxi_customer_order_ext_id")
    val orderExtId: String?,

    @SerializedName("taxi_customer_voucher_id")
    val voucherId: Long?,

    @SerializedName("user_first_name")
    val userFirstName: String?,

    @SerializedName("user_last_name")
    val userLastName: String?,

    @SerializedName("user_middle_name")
    val userMiddleName: String?,

    @SerializedName("user_birthdate")
    val userBirthDate: String?,

    @SerializedName("user_sex")
    val sex: String?

)
