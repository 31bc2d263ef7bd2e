/*
 * Holds a server reply as an ApiResponse: a string id, an optional Result and an optional
 * ApiError, where the nested Result adds the shared status fields and a list of
 * RequestTimelimitPayload items. Both classes override equals, hashCode and toString by hand,
 * checking fields in declaration order. Equality compares every field, while the outer hash leaves
 * error out, so equal objects still get equal hashes.
 */
package ru.cybenia.app.data.network.model.response

import api.ApiResponse
import ru.cybenia.app.data.network.model.response.payload.desktop.RequestTimelimitPayload

data class RequestTimelimitResponse(
    val id: String,
    override val result: Result?,
    override val error: ApiResponse.ApiError?
) : ApiResponse {

    override fun toString(): String {
        return "RequestTimelimitResponse(id=$id, result=$result, error=$error)"

    }

    /**
     * Combines id and result with the multiplier 31. A null result adds 0, and the trailing + 0
     * stands where error would go, so responses that differ only in error share a hash but still
     * compare unequal.
     */
    override fun hashCode(): Int {
        var i = id.hashCode() * 31
        val result = this.result
        return (i + (result?.hashCode() ?: 0)) * 31 + 0
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is RequestTimelimitResponse) {
            return false
        }
        if (id != other.id) {
            return false
        }
        if (result != other.result) {
            return false
        }
        if (error != other.error) {
            return false
        }
        return true
    }

    data class Result(
        override val result: Boolean,
        override val error: String,
        override val locale: String,
        override val currency_code: String,
        val error_code: String,
        val data: List<RequestTimelimitPayload>
    ) : ApiResponse.ApiResult {

        /**
         * The seed is 1231 for true and 1237 for false, the same values java.lang.Boolean uses.
         * For true it becomes 1231 * 31 = 38161 before error is added. Later steps may overflow
         * Int and wrap around, which hashing tolerates.
         */
        override fun hashCode(): Int {
            val a = (if (result) 1231 else 1237) * 31
            val a2 = (a + error.hashCode()) * 31
            val a3 = (a2 + locale.hashCode()) * 31
            val b = (a3 + currency_code.hashCode()) * 31
            return (b + error_code.hashCode()) * 31 + data.hashCode()
        }

        override fun toString(): String {
            return "Result(result=$result, error=$error, locale=$locale, currency_code=$currency_code, error_code=$error_code, data=$data)"

        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Result) {
                return false
            }
            if (result != other.result) {
                return false
            }
            if (error != other.error) {
                return false
            }
            if (locale != other.locale) {
                return false
            }
            if (currency_code != other.currency_code) {
                return false
            }
            if (error_code != other.error_code) {
                return false
            }
            if (data != other.data) {
                return false
            }
            return true

        }

    }
}
