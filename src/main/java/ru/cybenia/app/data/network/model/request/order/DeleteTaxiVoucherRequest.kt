/*
 * Asks deleteTaxiVoucher to remove a voucher, identified by both its own id and its order id.
 */
package ru.cybenia.app.data.network.model.request.order

import base.BaseRequest
import base.RequestParams

data class DeleteTaxiVoucherRequest(override val params: Params) : BaseRequest() {
    data class Params(override val sessionId: String, val voucherId: Long, val orderId: Long) : RequestParams

    override val method: String = "deleteTaxiVoucher"
}
