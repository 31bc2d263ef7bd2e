/*
 * Holds the reply to a user list request, as an id with a nullable Result and a nullable ApiError;
 * Result carries the users and their additional contacts as separate lists.
 */
package ru.cybenia.app.data.network.model.response

import api.ApiResponse
import ru.cybenia.app.data.network.model.response.payload.UserAdditionalContactsPayload
import ru.cybenia.app.data.network.model.response.payload.UserPayload

data class UserListResponse(
    val id: String,
    override val result: Result?,
    override val error: ApiResponse.ApiError?
) : ApiResponse {

    data class Result(
        override val result: Boolean,
        override val error: String,
        override val locale: String,
        override val currency_code: String,
        val error_code: String,
        val users: List<UserPayload>,
        val userAdditionalContactsPayload: List<UserAdditionalContactsPayload>? = emptyList()
    ) : ApiResponse.ApiResult
}
