/*
 * Asks to annul a single service by its numeric id within a session; id and method are both
 * "annulateService".
 */
package ru.cybenia.app.data.network.model.request.transfer

import base.RequestParams

data class TransferServiceAnnulRequest(
    override val params: Params
) : LogiTourRequest<TransferServiceAnnulRequest.Params> {

    override val id: String = "annulateService"

    override val method: String = "annulateService"

    data class Params(
        override val sessionId: String,
        val serviceId: Long
    ): RequestParams
}
