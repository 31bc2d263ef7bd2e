package ru.cybenia.app.domain.model;

import app.protobuf.l0_2;

import vc.EnumEntries;

public enum RoutePointDirection {
    /**
     * No codes are attached, so only the constant name or declaration order can identify a value.
     */
    DEPARTURE,
    ARRIVAL;

    private static final EnumEntries<RoutePointDirection> entries = l0_2.i(values());

    static public EnumEntries<RoutePointDirection> getEntries() {
        return entries;
    }
}
