package ru.cybenia.app.data.network.model.request.order

import base.RequestParams
import ru.cybenia.app.data.network.model.request.UserIdsPayload

/**
 * Запрос на добавление или удаление сотрудников у  поездки
 * Запрос предназначен для добавления сотрудников в заказ
 */
data class SetTripPassengersRequest(
    val params: Params
) {

    /**
     * This class extends no base request, so it declares id and method itself, both with the same
     * value.
     */
    val id = "setOrderMultiPassengers"

    val method = "setOrderMultiPassengers"

    /**
     * A single delete flag applies to every id in userIds.
     */
    data class Params(
        override val sessionId: String,
        val delete: Boolean,
        val orderId: Long,
        val userIds: UserIdsPayload
    ) : RequestParams

}
