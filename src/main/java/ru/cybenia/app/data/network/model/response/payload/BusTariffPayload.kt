/*
 * Carries one bus tariff's type, price, name, id, main flag and age bounds.
 */
package ru.cybenia.app.data.network.model.response.payload

/**
 * Every property is nullable, so callers must handle absent values.
 */
data class BusTariffPayload(
    val tariffType: String?,
    val tariffPrice: Double?,
    val tariffName: String?,
    val tariffId: String?,
    val isMain: Boolean?,
    val ageFrom: Int?,
    val ageTo: Int?
)
