/*
 * Holds a reply to a train-seats API call: an id plus a Result carrying status fields and a url,
 * or an Error.
 */
package ru.cybenia.app.data.network.model.response

import api.ApiResponse

data class TrainSeatsWebResponse(
    val id: String,
    override val result: TrainSeatsWebResponse.Result? = null,
    override val error: ApiResponse.Error? = null
) : ApiResponse {

    /**
     * Adds error_code and url to the fields that ApiResponse.Result requires.
     */
    data class Result(
        override val result: Boolean,
        override val error: String,
        override val locale: String,
        val error_code: String,
        override val currency_code: String,
        val url: String
    ) : ApiResponse.Result
}
