/*
 * Three air trip kinds, each tied to a two-letter code; the companion maps a code back to its
 * constant.
 */
package ru.cybenia.app.domain.model.variant.avia;

import kotlin.enums.EnumEntriesKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.NoSuchElementException;

import kotlin.enums.EnumEntries;

public enum AviaWayType {
    /**
     * formatRouteName branches on ordinal, so reordering these constants changes which route
     * format each kind gets.
     */
    ONE_WAY("ow"),
    TWO_WAY("rt"),
    MULTI("ms");

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion(null);
    /**
     * Fixed per constant at construction; matched exactly by Companion.get.
     */
    private final String code;

    AviaWayType(String str) {
        this.code = str;
    }

    public final String getCode() {
        return this.code;
    }

    public static EnumEntries<AviaWayType> getEntries() {
        return ENTRIES;
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Scans constants in declaration order and returns the first whose code equals the
         * argument exactly, so "rt" gives TWO_WAY while "RT" or an unknown code throws
         * NoSuchElementException.
         */
        public final AviaWayType get(String code) {
            Intrinsics.checkNotNullParameter(code, "code");
            for (AviaWayType aviaWayType : AviaWayType.values()) {
                if (Intrinsics.areEqual(aviaWayType.getCode(), code)) {
                    return aviaWayType;
                }
            }
            throw new NoSuchElementException("Array contains no element matching the predicate.");
        }
    }
}
