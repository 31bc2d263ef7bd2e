/*
 * Two transfer filter values, ALL and DIRECT, plus an entries list built once from values().
 */
package ru.cybenia.app.domain.model.variant.avia;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum AviaTransferFilter {
    ALL,
    DIRECT;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<AviaTransferFilter> getEntries() {
        return ENTRIES;
    }
}
