/*
 * Models a fares API response as nested data classes: an id with an optional error and an optional
 * result, which holds status, locale, currency and an optional list of fare menu items.
 */
package ru.cybenia.app.data.network.model.response

import api.ApiResponse

data class CyroNorFaresResponse(
    val id: String,
    override val error: ApiResponse.ApiError?,
    override val result: CyroNorFaresResponse.Result?,
) : ApiResponse {

    /**
     * Only error_code and itemsMenu are additions here; the other fields override
     * ApiResponse.ApiResult.
     */
    data class Result(
        override val result: Boolean,
        override val error: String,
        override val locale: String,
        val error_code: String,
        override val currency_code: String,
        val itemsMenu: List<ItemsMenu>?
    ) : ApiResponse.ApiResult {

        /**
         * Every field is nullable, so consumers must handle any value being absent.
         */
        data class ItemsMenu(
            val description: String?,
            val id: Int?,
            val isBusiness: Boolean?,
            val label: String?,
            val maxDays: Int?,
            val maxTickets: Int?,
            val name: String?,
            val orderType: Int?,
            val price: Double?,
            val seatsSelect: Boolean?,
            val shortName: String?
        )
    }
}
