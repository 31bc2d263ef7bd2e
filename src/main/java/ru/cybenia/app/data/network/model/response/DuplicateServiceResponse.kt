/*
 * Models a server reply about duplicate services. The outer object holds a request id, a Result
 * and an optional ApiError. Result lists DuplicateItem entries, and each entry ties an order and a
 * service to a user.
 */
package ru.cybenia.app.data.network.model.response

import api.ApiResponse

data class DuplicateServiceResponse(
    val id:     String,
    override val result: Result,
    override val error: ApiResponse.ApiError? = null,
    ): ApiResponse {

    data class Result(
        override val result: Boolean,
        override val error: String,
        override val locale: String,
        val error_code: String,
        override val currency_code: String,
        val status: String?,
        val serviceDuplicates: List<DuplicateItem>?
        ): ApiResponse.ApiResult {

        /**
         * Every field is nullable, so values missing from the reply stay null.
         */
        data class DuplicateItem(
            val orderId: Long?,
            val serviceId: Long?,
            val serviceType: Int?,
            val userFirstName: String?,
            val userId: Long?,
            val userLastName: String?,
            val userShortName: String?,
            )
    }
}
