/*
 * Lists the direction choices for a point, each pairing a numeric id with a string resource for
 * its label.
 */
package ru.cybenia.app.domain.model;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

import ru.cybenia.app.R;

public enum AlraBexPointDirection {
    /**
     * Ids start at 1 and rise in declaration order, so NONE is 1 and ARRIVAL is 3.
     */
    NONE(1, R.string.service_vip_hall_direction_not_selected),
    DEPARTURE(2, R.string.avia_filter_page_departure),
    ARRIVAL(3, R.string.avia_filter_page_arrival);

    private static final EnumEntries<AlraBexPointDirection> entries = EnumEntriesKt.enumEntries(values());
    private final int id;
    private final int nameRes;

    AlraBexPointDirection(int id, int nameRes) {
        this.id = id;
        this.nameRes = nameRes;
    }

    /**
     * Returns the constants in declaration order.
     */
    static public EnumEntries<AlraBexPointDirection> getEntries() {
        return entries;
    }

    public final int getId() {
        return this.id;
    }

    public final int getNameRes() {
        return this.nameRes;
    }
}
