/*
 * Request model for the getCurrencyList call, built on BaseRequest with a fixed method name and
 * session-only params.
 */
package ru.cybenia.app.data.network.model.request.currency

import base.BaseRequest
import base.RequestParams

data class CurrencyRequest(
    override val params: Params
) : BaseRequest() {
    override val method: String = "getCurrencyList"

    data class Params(
        override val sessionId: String
    ) : RequestParams
}
