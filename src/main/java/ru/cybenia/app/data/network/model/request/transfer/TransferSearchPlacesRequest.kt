/*
 * Wraps a free-text place lookup by term; id and method are both "placesFind".
 */
package ru.cybenia.app.data.network.model.request.transfer

import base.RequestParams

data class TransferSearchPlacesRequest(
    override val params: Params
) : LogiTourRequest<TransferSearchPlacesRequest.Params> {

    override val id: String = "placesFind"

    override val method: String = "placesFind"

    data class Params(
        override val sessionId: String,
        val term: String
    ) : RequestParams
}
