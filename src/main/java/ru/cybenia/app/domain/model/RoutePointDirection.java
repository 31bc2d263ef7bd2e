/*
 * Marks a route point as departure or arrival; the constants carry no other data.
 */
package ru.cybenia.app.domain.model;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum RoutePointDirection {
    DEPARTURE,
    ARRIVAL;

    private static final EnumEntries<RoutePointDirection> entries = EnumEntriesKt.enumEntries(values());

    /**
     * Returns the constants in declaration order, DEPARTURE first.
     */
    static public EnumEntries<RoutePointDirection> getEntries() {
        return entries;
    }
}
