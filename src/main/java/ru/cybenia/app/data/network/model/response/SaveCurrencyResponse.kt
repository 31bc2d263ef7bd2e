/*
 * Holds a reply with a string id, an optional Result and an optional ApiError. Its Result has the
 * same five status fields, in the same order, as ResetPasswordResponse.Result, so equal values
 * give the same hash in both. The hand-written equals, hashCode and toString follow field order.
 */
package ru.cybenia.app.data.network.model.response

import api.ApiResponse

data class SaveCurrencyResponse(
        val id: String,
        override val result: Result?,
        override val error: ApiResponse.ApiError?
) : ApiResponse {

    override fun toString(): String {
        return "SaveCurrencyResponse(id=$id, result=$result, error=$error)"
    }

    /**
     * Folds the same scheme as the other responses into one expression: id times 31, plus result's
     * hash or 0 when null, times 31. Error contributes nothing.
     */
    override fun hashCode(): Int {
        return (id.hashCode() * 31 + (result?.hashCode() ?: 0)) * 31 + 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SaveCurrencyResponse) {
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
         * For result false the seed is 1237 * 31 = 38347. Error, locale and error_code are each
         * added and then multiplied by 31, and currency_code is added last without a multiplier.
         */
        override fun hashCode(): Int {
            val i = (if (result) 1231 else 1237) * 31
            val a = (((i + error.hashCode()) * 31 + locale.hashCode()) * 31 +
                    error_code.hashCode()) * 31
             return a + currency_code.hashCode()
        }

        /**
         * The pieces are joined so the text reads the way a generated data class toString would.
         */
        override fun toString(): String {
            return "Result(result=$result, " +
                    "error=$error, locale=$locale, " +
                    "error_code=$error_code, " +
                    "currency_code=$currency_code)"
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
