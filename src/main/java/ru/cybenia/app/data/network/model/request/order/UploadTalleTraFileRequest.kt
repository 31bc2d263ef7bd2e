/*
 * Builds a request for the "uploadTripExpenseFile" method, carrying the session, the order id and
 * one TripExpenseFilePayload.
 */
package ru.cybenia.app.data.network.model.request.order

import base.BaseRequest
import base.RequestParams

import ru.cybenia.app.data.network.model.response.payload.TripExpenseFilePayload

data class UploadTalleTraFileRequest(
    override val params: Params
) : BaseRequest() {

    /**
     * Only method is overridden here; unlike UpdateTripRequest, no id is set in this class.
     */
    override val method: String = "uploadTripExpenseFile"

    data class Params(
        override val sessionId: String,
        val file: TripExpenseFilePayload,
        val orderId: Long,
    ) : RequestParams
}
