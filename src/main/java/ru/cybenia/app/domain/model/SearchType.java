/*
 * Lists search modes, each with a numeric code and a label resource. The companion maps a code
 * back to a mode and offers two fixed mode lists, one for digit input and one for text input.
 */
package ru.cybenia.app.domain.model;

import kotlin.enums.EnumEntriesKt;
import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

import ru.cybenia.app.R;

import kotlin.enums.EnumEntries;

public enum SearchType {
    /**
     * The codes run from 0 to 6 without gaps, in declaration order.
     */
    EMPLOYEE(0, R.string.search_employees),
    ORDER_BY_NUMBER(1, R.string.search_trips_by_trip_number),
    ORDER_BY_NAME(2, R.string.search_trips_by_name),
    ORDER_BY_TICKET(3, R.string.search_trips_by_ticket_number),
    ORDER_BY_FLIGHT(4, R.string.search_trips_by_flight_number),
    ORDER_BY_PNR(5, R.string.search_trips_by_pnr),
    COMPANY_NAME(6, R.string.search_trips_by_company_name);

    private static final EnumEntries<SearchType> entries = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion(null);
    private final int code;
    private final int nameRes;

    SearchType(int code, int nameRes) {
        this.code = code;
        this.nameRes = nameRes;
    }

    static public EnumEntries<SearchType> getEntries() {
        return entries;
    }

    public final int getCode() {
        return this.code;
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
         * Scans values() for the first constant with a matching code. A code with no match falls
         * back to ORDER_BY_NAME: 3 gives ORDER_BY_TICKET, while 7 or -1 give ORDER_BY_NAME.
         */
        public final SearchType get(int code) {
            SearchType value;
            SearchType[] searchTypes = SearchType.values();
            int length = searchTypes.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    value = null;
                    break;
                }
                SearchType searchType = searchTypes[i];
                if (searchType.getCode() == code) {
                    value = searchType;
                    break;
                }
                i++;
            }
            return value == null ? SearchType.ORDER_BY_NAME : value;
        }

        /**
         * Builds a new list on each call with five modes, leaving out EMPLOYEE and COMPANY_NAME;
         * the order is the one written here.
         */
        public final List<SearchType> forDigits() {
            return CollectionsKt.listOf(new SearchType[]{SearchType.ORDER_BY_NUMBER, SearchType.ORDER_BY_NAME, SearchType.ORDER_BY_TICKET, SearchType.ORDER_BY_FLIGHT, SearchType.ORDER_BY_PNR});
        }

        /**
         * Builds a new list on each call with six modes, leaving out only ORDER_BY_NUMBER.
         * ORDER_BY_NAME, ORDER_BY_TICKET, ORDER_BY_FLIGHT and ORDER_BY_PNR appear in both lists.
         */
        public final List<SearchType> forText() {
            return CollectionsKt.listOf(new SearchType[]{SearchType.ORDER_BY_NAME, SearchType.COMPANY_NAME, SearchType.EMPLOYEE, SearchType.ORDER_BY_TICKET, SearchType.ORDER_BY_FLIGHT, SearchType.ORDER_BY_PNR});
        }
    }
}
