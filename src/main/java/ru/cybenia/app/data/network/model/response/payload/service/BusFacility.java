package ru.cybenia.app.data.network.model.response.payload.service;

/**
 * Удобство
 */
public interface BusFacility {

    /**
     * Описание
     */
    String getDescription();

    /**
     * Признак включения
     */
    Boolean getActive();
}
