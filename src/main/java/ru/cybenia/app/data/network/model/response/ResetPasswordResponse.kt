/*
 * Holds a reply with a string id, an optional Result and an optional ApiError. Its Result carries
 * the shared status fields plus error_code, with no payload list. Equals, hashCode and toString
 * are written out in field order, and the outer hash skips error while equals still checks it.
 */
package ru.cybenia.app.data.network.model.response

import api.ApiResponse

data class ResetPasswordResponse(
    val id: String,
    override val result: Result?,
    override val error: ApiResponse.ApiError?
) : ApiResponse {

    override fun toString(): String {
        return "ResetPasswordResponse(id=$id, result=$result, error=$error)"

    }

    /**
     * With result null the value is id.hashCode() * 31 * 31, so an id hashing to 2 gives 1922.
     * Error never changes it.
     */
    override fun hashCode(): Int {

        var  i = id.hashCode() * 31
        val result = this.result
        return (i + (result?.hashCode() ?: 0)) * 31 + 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ResetPasswordResponse) {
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
        val error_code: String,
        override val currency_code: String
    ) : ApiResponse.ApiResult {

        /**
         * The order here is result, error, locale, error_code, currency_code, matching the
         * constructor. The last field is added without a further * 31, so reordering these lines
         * changes every hash.
         */
        override fun hashCode(): Int {
            val a = (if (result) 1231 else 1237) * 31
            val a2 = (a + error.hashCode()) * 31
            val a3 = (a2 + locale.hashCode()) * 31
            val a4 = (a3 + error_code.hashCode()) * 31
            return a4 + currency_code.hashCode()
        }

        override fun toString(): String {
            return "Result(result=$result, error=$error, locale=$locale, error_code=$error_code, currency_code=$currency_code)"
        }

        /**
         * Returns false at the first field that differs, otherwise true. The checks run in the
         * same order as hashCode.
         */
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
            if (error_code != other.error_code) {
                return false
            }
            if (currency_code != other.currency_code) {
                return false
            }
            return true
        }
    }
}
