/*
 * Mixes a LocalDate hash with an index as (hash + index) * multiplier, letting the int wrap on
 * overflow.
 */
package ru.cybenia.app.domain.model;

import java.time.LocalDate;

public final class LocalDateHash {
    public static int hash(LocalDate date, int index, int multiplier) {
        return (date.hashCode() + index) * multiplier;
    }

    public static int combine(LocalDate date, int index, int multiplier) {
        // Returns exactly the same value as hash.
        return hash(date, index, multiplier);
    }
}
