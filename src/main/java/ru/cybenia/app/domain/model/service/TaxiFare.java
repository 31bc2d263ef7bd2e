/*
 * Lists taxi fare classes, each with a numeric id, the code string used for lookup and a name
 * string resource. The Companion resolves a code to a fare by scanning the constants in
 * declaration order, with UNKNOWN as the fallback. It also lists every fare except UNKNOWN.
 */
package ru.cybenia.app.domain.model.service;

import kotlin.enums.EnumEntriesKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.enums.EnumEntries;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ru.cybenia.app.R;

public enum TaxiFare {
    ECONOME(0, "econom", R.string.service_econome),
    /**
     * Constant names differ from their codes: get("business") returns COMFORT and get("vip")
     * returns BUSINESS.
     */
    COMFORT(1, "business", R.string.service_business),
    COMFORT_PLUS(2, "comfortplus", R.string.service_comfort_plus),
    BUSINESS(3, "vip", R.string.service_vip),
    MINIVAN(4, "minivan", R.string.service_minivan),
    COURIER(5, "courier", R.string.service_courier),
    ELITE(6, "maybach", R.string.service_maybach),
    PREMIER(7, "ultimate", R.string.service_ultimate),
    /**
     * UNKNOWN has nameRes 0 rather than a string resource, and get("unknown") matches it directly.
     */
    UNKNOWN(-1, "unknown", 0);

    private static final EnumEntries<TaxiFare> ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion(null);
    public static TaxiFare get(String code) { return Companion.get(code); }

    public static EnumEntries<TaxiFare> getEntries() {
        return ENTRIES;
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final TaxiFare get(String code) {
            Intrinsics.checkNotNullParameter(code, "code");
            TaxiFare taxiFare = null;
            for (TaxiFare fare : TaxiFare.values()) {
                // Matching uses String equals, so it is case-sensitive and get("Vip") falls
                // through to UNKNOWN. A null code is rejected by the check above.
                if (Intrinsics.areEqual(fare.getCode(), code)) {
                    taxiFare = fare;
                    break;
                }
            }
            return taxiFare == null ? UNKNOWN : taxiFare;
        }

        /**
         * Returns a new list of the eight real fares in declaration order, ECONOME through
         * PREMIER, skipping UNKNOWN.
         */
        public final List<TaxiFare> fareValues() {
            TaxiFare[] values = values();
            List<TaxiFare> arrayList = new ArrayList<>();
            for (TaxiFare taxiFare : values) {
                if (taxiFare == TaxiFare.UNKNOWN) {
                    continue;
                }
                arrayList.add(taxiFare);
            }
            return arrayList;
        }
    }

    private final long id;
    private final String code;
    private final int nameRes;

    TaxiFare(long id, String code, int nameRes) {
        this.id = id;
        this.code = code;
        this.nameRes = nameRes;
    }

    public final String getCode() {
        return this.code;
    }

    public final long getId() {
        return this.id;
    }

    public final int getNameRes() {
        return this.nameRes;
    }
}
