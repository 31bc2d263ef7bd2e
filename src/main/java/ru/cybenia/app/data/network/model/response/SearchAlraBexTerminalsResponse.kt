/*
 * Holds a reply with a string id, an optional Result and an optional ApiError, where Result lists
 * TerminalPayload items next to the shared status fields. Unlike the other Result classes here,
 * error_code comes before locale, and equals, hashCode and toString all follow that order. The
 * outer hash again leaves error out while equals compares it.
 */
package ru.cybenia.app.data.network.model.response

import api.ApiResponse
import ru.cybenia.app.data.network.model.response.payload.variant.TerminalPayload

data class SearchAlraBexTerminalsResponse(
    val id: String,
    override val result: Result?,
    override val error: ApiResponse.ApiError?
) : ApiResponse {

    override fun toString(): String {
        return "SearchAlraBexTerminalsResponse(id=$id, result=$result, error=$error)"
    }

    /**
     * A null result adds 0, so a response with no result hashes to id.hashCode() * 961.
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
        if (other !is SearchAlraBexTerminalsResponse) {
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
        val error_code: String,
        override val locale: String,
        override val currency_code: String,

        val terminals: List<TerminalPayload>
    ) : ApiResponse.ApiResult {

        /**
         * The list hash from terminals.hashCode() depends on each element's hash in order, so the
         * same terminals in another order give a different value. An empty list adds 1.
         */
        override fun hashCode(): Int {
            val i = (if (result) 1231 else 1237) * 31
            val a = (((i + error.hashCode()) * 31 + error_code.hashCode()) * 31 +
                    locale.hashCode()) * 31
            return (a + currency_code.hashCode()) * 31 + terminals.hashCode()
        }

        override fun toString(): String {
            return "Result(result=$result, " +
                    "error=$error, error_code=$error_code, " +
                    "locale=$locale, " +
                    "currency_code=$currency_code, " +
                    "terminals=$terminals)"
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
            if (error_code != other.error_code) {
                return false
            }
            if (locale != other.locale) {
                return false
            }
            if (currency_code != other.currency_code) {
                return false
            }
            // List equality compares element by element in order, so equal Results need the same
            // terminals in the same sequence.
            if (terminals != other.terminals) {
                return false
            }
            return true
        }
    }
}
