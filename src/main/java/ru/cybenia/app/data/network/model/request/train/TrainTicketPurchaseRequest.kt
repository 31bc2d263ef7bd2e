/*
 * Builds an RPC train ticket purchase request with a fixed method name; params accepts any
 * RequestParams, such as the nested Params.
 */
package ru.cybenia.app.data.network.model.request.train

import base.RequestParams
import rpc.RpcRequest

data class TrainTicketPurchaseRequest(
        override val params: RequestParams
) : RpcRequest() {

    override val method = "ticketUfs"

    data class Params(
            override val sessionId: String,
            val serviceId: Long,
            val force: Int = 0
    ) : RequestParams
}
