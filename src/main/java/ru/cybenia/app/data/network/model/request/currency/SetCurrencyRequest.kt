/*
 * Request model for the saveCurrency call, built on BaseRequest with a fixed method name.
 */
package ru.cybenia.app.data.network.model.request.currency

import base.BaseRequest
import base.RequestParams

data class SetCurrencyRequest(
    override val params: Params
) : BaseRequest() {
    override val method: String = "saveCurrency"

    /**
     * Unlike the other currency requests, params also carry the currency code to save.
     */
    data class Params(
        override val sessionId: String,
        val currencyCode: String
    ) : RequestParams
}
