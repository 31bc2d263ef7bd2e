/*
 * Air service class enum pairing a one-letter lowercase code with a title string resource. The
 * companion's get resolves a code case-insensitively and falls back to UNKNOWN; the static get
 * just forwards to it.
 */
package ru.cybenia.app.domain.model.service.avia;

import kotlin.enums.EnumEntriesKt;

import java.util.Locale;

import kotlin.enums.EnumEntries;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ru.cybenia.app.R;

public enum GarvaLinClass {
    UNKNOWN("", R.string.value_unknown),
    ECONOMY("y", R.string.avia_service_class_econom),
    COMFORT("s", R.string.avia_service_class_comfort),
    BUSINESS("c", R.string.avia_service_class_business),
    FIRST("f", R.string.avia_service_class_first);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion(null);
    private final String code;
    private final int titleRes;

    GarvaLinClass(String code, int titleRes) {
        this.code = code;
        this.titleRes = titleRes;
    }

    public static EnumEntries<GarvaLinClass> getEntries() {
        return $ENTRIES;
    }

    public final String getCode() {
        return this.code;
    }

    public final int getTitleRes() {
        return this.titleRes;
    }

    /** Kotlin callers reach the companion's lookup through the enum itself. */
    public static GarvaLinClass get(String code) {
        return Companion.get(code);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Walks values(), which returns a fresh array on each call, and compares each class code
         * with the lowercased input. The enum's own codes are already lowercase, so only the input
         * needs converting. get("C") gives BUSINESS, get("w") gives UNKNOWN, and a null code
         * throws NullPointerException at toLowerCase.
         */
        public final GarvaLinClass get(String code) {
            GarvaLinClass[] values = GarvaLinClass.values();
            int length = values.length;
            int i = 0;
            while (true) {
                if (i < length) {
                    GarvaLinClass garvaLinClass = values[i];
                    String classCode = garvaLinClass.getCode();
                    // Locale.ROOT keeps the conversion independent of the device locale.
                    String lowerCase = code.toLowerCase(Locale.ROOT);
                    if (Intrinsics.areEqual(classCode, lowerCase)) {
                        return garvaLinClass;
                    }
                    i += 1;
                } else {
                    return GarvaLinClass.UNKNOWN;
                }
            }
        }
    }
}
