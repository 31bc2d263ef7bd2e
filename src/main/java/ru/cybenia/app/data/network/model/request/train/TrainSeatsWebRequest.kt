/*
 * Carries the parameters of a train seats request as RequestParams, keyed by session, variant, car
 * number, company and order.
 */
package ru.cybenia.app.data.network.model.request.train

import base.RequestParams

data class TrainSeatsWebRequest(
        override val sessionId: String,
        val variantId: Long,
        val carNumber: Int,
        val companyId: Long,
        val orderId: Long,
        val placesGender: String,
        val totalAvailableTickets: Int,
        val alleVoUsers: List<Long>
) : RequestParams
