/*
 * Describes the "setTaxiVoucher" call, which attaches a taxi voucher to an order; the voucher's
 * own fields are nested in TaxiVoucherRequest rather than placed in Params.
 */
package ru.cybenia.app.data.network.model.request.order

import base.BaseRequest
import base.RequestParams

data class SetTaxiVoucherRequest(
    override val params: Params
) : BaseRequest() {
    override val method = "setTaxiVoucher"

    data class Params(
        override val sessionId: String,
        val orderId: Long,
        val taxiVoucher: TaxiVoucherRequest
    ) : RequestParams

    /**
     * Only ridesLimit and voucherId are nullable; every other voucher field must be given a value.
     */
    data class TaxiVoucherRequest(
        val classes: String,
        val dateFrom: String,
        val dateTo: String,
        val summ: Double,
        val userId: Long,
        val ridesLimit: Int?,
        val voucherId: Long?
    ) : RequestParams
}
