/*
 * Four top-level sections in declaration order; getEntries returns them as a Kotlin EnumEntries
 * list built once from values().
 */
package app.screen;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum MainSection {

    DESKTOP,
    TICKETS,
    SUPPORT,
    MISC;

    private static final EnumEntries<MainSection> $ENTRIES = EnumEntriesKt.enumEntries(values());

    private MainSection() {
    }

    public static EnumEntries<MainSection> getEntries() {
        return $ENTRIES;
    }

}
