/*
 * Lists ride limits from none to five, each with a ride count and a label resource. The companion
 * turns a count back into a constant.
 */
package ru.cybenia.app.domain.model;

import kotlin.enums.EnumEntriesKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.Iterator;

import ru.cybenia.app.R;

import kotlin.enums.EnumEntries;

public enum TaxiRideLimit {
    /**
     * NO_LIMIT has count 0, and the other constants carry counts 1 to 5 in order.
     */
    NO_LIMIT(0, R.string.service_ride_no_limit),
    ONE(1, R.string.service_ride_one_limit),
    TWO(2, R.string.service_ride_two_limit),
    THREE(3, R.string.service_ride_three_limit),
    FOUR(4, R.string.service_ride_four_limit),
    FIVE(5, R.string.service_ride_five_limit);

    private static final EnumEntries<TaxiRideLimit> entries = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion(null);
    private final int count;
    private final int nameRes;

    TaxiRideLimit(int count, int nameRes) {
        this.count = count;
        this.nameRes = nameRes;
    }

    static public EnumEntries<TaxiRideLimit> getEntries() {
        return entries;
    }

    public final int getCount() {
        return this.count;
    }

    public final int getNameRes() {
        return this.nameRes;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Walks the entries in declaration order and returns the first constant whose count equals
         * the argument.
         */
        public final TaxiRideLimit get(int count) {
            TaxiRideLimit value;
            Iterator<TaxiRideLimit> it = TaxiRideLimit.getEntries().iterator();
            while (true) {
                if (it.hasNext()) {
                    TaxiRideLimit next = it.next();
                    if (next.getCount() == count) {
                        value = next;
                        break;
                    }
                } else {
                    value = null;
                    break;
                }
            }
            // Any count without a match falls back to NO_LIMIT. For example, 2 gives TWO, while 6
            // or -1 give NO_LIMIT, the same result as 0.
            return value == null ? TaxiRideLimit.NO_LIMIT : value;
        }
    }
}
