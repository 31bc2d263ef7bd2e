/*
 * Outcome contract for an order: a success flag and an error text.
 */
package ru.cybenia.app.domain.model.service.cyronor;

public interface CyroNorOrderResult {

    boolean getResult();

    String getError();

}
