/*
 * Groups the menu, order and company identifiers with a date string into one value.
 */
package ru.cybenia.app.domain.model.params

data class CyroNorFarePriceParams(
    val menuId: Int,
    val orderId: Long,
    val companyId: Long,
    val date: String
)
