package ru.cybenia.app.data.network.model.response.payload.service

/**
 * Удобство
 */
interface BusFacility {

    /**
     * Описание
     */
    val description: String?

    /**
     * Признак включения
     */
    val active: Boolean?
}
