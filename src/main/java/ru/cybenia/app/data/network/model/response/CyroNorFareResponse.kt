/*
 * Models a reply whose result is declared non-null, unlike the digest reply, and lists menu items
 * next to the shared status, locale and currency fields.
 */
package ru.cybenia.app.data.network.model.response

import api.ApiResponse

data class CyroNorFareResponse(
    val id: String,
    override val result: Result,
    override val error: ApiResponse.ApiError? = null
) : ApiResponse {

    data class Result(
        override val result: Boolean,
        override val error: String,
        override val locale: String,
        val error_code: String,
        override val currency_code: String,
        val itemsMenu: List<ItemMenu>
    ) : ApiResponse.ApiResult {

        /**
         * Only id, name and seatsSelect are nullable; every other field is declared non-null.
         */
        data class ItemMenu(
            val id: Int?,
            val name: String?,
            val seatsSelect: Boolean?,
            val children: Children,
            val price: Double,
            val label: String,
            val orderType: Int,
            val maxTickets: Int,
            val maxDays: Int,
            val description: String
        )

        /**
         * Declares no members, so nothing under children is kept in the model.
         */
        class Children
    }
}
