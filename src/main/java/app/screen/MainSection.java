package app.screen;

import app.protobuf.l0_2;

import vc.EnumEntries;

public enum MainSection {

    DESKTOP,
    TICKETS,
    SUPPORT,
    MISC;

    /**
     * Entry order follows the declaration order, so reordering the constants changes the order
     * returned by getEntries.
     */
    private static final EnumEntries<MainSection> $ENTRIES = l0_2.i(values());

    private MainSection() {
    }

    public static EnumEntries<MainSection> getEntries() {
        return $ENTRIES;
    }

}
