/*
 * Mixes a LocalDateTime hash with an index as (hash + index) * multiplier, letting the int wrap on
 * overflow.
 */
package ru.cybenia.app.domain.model;

import java.time.LocalDateTime;

public final class LocalDateTimeHash {
    public static int hash(LocalDateTime time, int index, int multiplier) {
        return (time.hashCode() + index) * multiplier;
    }
}
