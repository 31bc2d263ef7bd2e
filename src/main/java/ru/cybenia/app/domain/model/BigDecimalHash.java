/*
 * Mixes a BigDecimal hash with an index as (hash + index) * multiplier, letting the int wrap on
 * overflow.
 */
package ru.cybenia.app.domain.model;

import java.math.BigDecimal;

public final class BigDecimalHash {
    public static int hash(BigDecimal decimal, int index, int multiplier) {
        return (decimal.hashCode() + index) * multiplier;
    }
}
