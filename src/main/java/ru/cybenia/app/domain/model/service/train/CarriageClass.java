/*
 * Train carriage class enum pairing a mixed-case text code with a title string resource. The
 * companion's get looks a code up by exact, case-sensitive match over getEntries() and falls back
 * to UNKNOWN; the static get just forwards to it.
 */
package ru.cybenia.app.domain.model.service.train;

import kotlin.enums.EnumEntriesKt;

import java.util.Iterator;

import kotlin.enums.EnumEntries;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ru.cybenia.app.R;

public enum CarriageClass {
    UNKNOWN("", R.string.value_unknown),
    /**
     * Each code must match the input as a whole string, so ECONOMY and ECONOMY_PLUS are told apart
     * by full equality, not by prefix.
     */
    SOFT("Soft", R.string.train_service_class_soft),
    SEAT("Seat", R.string.train_service_class_seat),
    BASE("Base", R.string.train_service_class_base),
    COMMON("Common", R.string.train_service_class_common),
    ECONOMY("Economy", R.string.train_service_class_economy),
    ECONOMY_PLUS("EconomyPlus", R.string.train_service_class_economy_plus),
    BISTRO("Bistro", R.string.train_service_class_bistro),
    SUITE("Suite", R.string.train_service_class_suite),
    RESERVED("Reserved", R.string.train_service_class_reserved),
    COUPE("Coupe", R.string.train_service_class_coupe),
    FIRST("First", R.string.train_service_class_first),
    FAMILY("Family", R.string.train_service_class_family),
    VIP_COUPE("VIPCoupe", R.string.train_service_class_vip_coupe),
    BUSINESS("Business", R.string.train_service_class_business),
    LUX("Lux", R.string.train_service_class_luxe);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion(null);
    private final String code;
    private final int titleRes;

    CarriageClass(String code, int titleRes) {
        this.code = code;
        this.titleRes = titleRes;
    }

    public static EnumEntries<CarriageClass> getEntries() {
        return $ENTRIES;
    }

    public final String getCode() {
        return this.code;
    }

    public final int getTitleRes() {
        return this.titleRes;
    }

    /** Kotlin callers reach the companion's lookup through the enum itself. */
    public static CarriageClass get(String code) {
        return Companion.get(code);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Codes are all distinct, so the first match is the only one. get("EconomyPlus") gives
         * ECONOMY_PLUS. get("economy") or get("ECONOMY") gives UNKNOWN because case must match,
         * and so does any code not listed.
         */
        public final CarriageClass get(String code) {
            Iterator iterator = CarriageClass.getEntries().iterator();
            while (true) {
                if (iterator.hasNext()) {
                    Object next = iterator.next();
                    // Intrinsics.areEqual compares with equals while tolerating null, so a null
                    // code matches nothing and ends in UNKNOWN rather than throwing.
                    if (Intrinsics.areEqual(((CarriageClass) next).getCode(), code)) {
                        return (CarriageClass) next;
                    }
                } else {
                    return UNKNOWN;
                }
            }
        }
    }
}
