/*
 * Appends first text, first amount, second text and second amount to the caller's builder in that
 * order, with the amounts in BigDecimal toString form.
 */
package ru.cybenia.app.domain.model.service;

import java.math.BigDecimal;

public final class AmountTextAppender {

    public static void appendAmounts(StringBuilder builder, String firstText, BigDecimal firstAmount, String secondText, BigDecimal secondAmount) {
        builder.append(firstText);

        builder.append(firstAmount);

        builder.append(secondText);

        builder.append(secondAmount);
    }
}
