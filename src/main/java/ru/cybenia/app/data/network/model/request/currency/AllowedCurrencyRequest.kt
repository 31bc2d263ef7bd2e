/*
 * Request model for the getAllowedCurrencies call, whose params carry only the session id.
 */
package ru.cybenia.app.data.network.model.request.currency

import base.BaseRequest
import base.RequestParams

data class AllowedCurrencyRequest(
    override val params: Params
) : BaseRequest() {

    override val method: String = "getAllowedCurrencies"

    data class Params(
        override val sessionId: String
    ) : RequestParams
}
