/*
 * Train brand enum tying a brand name to a logo raw resource and a text color resource. The
 * companion's get matches the name case-insensitively, lowercasing both sides with Locale.ROOT,
 * and returns OTHER when no brand matches. The static get just forwards to it.
 */
package ru.cybenia.app.domain.model.service.train;

import kotlin.enums.EnumEntriesKt;

import java.util.Iterator;
import java.util.Locale;

import kotlin.enums.EnumEntries;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ru.cybenia.app.R;

public enum TrainBrand {
    LASTOCHKA("ласточка", R.raw.logo_train_lastochka, R.color.redMain),
    SAPSAN("сапсан", R.raw.logo_train_sapsan, R.color.redMain),
    /**
     * STRIJ and RJD share the same logo and color, so they look alike on screen and differ only in
     * code.
     */
    STRIJ("стриж", R.raw.logo_train_strij, R.color.blueAlt),
    RJD("РЖД", R.raw.logo_train_strij, R.color.blueAlt),
    /**
     * OTHER has 0 as its image resource, which is never a valid Android resource id, so it carries
     * no logo; its color is the main text color.
     */
    OTHER("", 0, R.color.textMain);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion(null);
    private final String code;
    private final int imageRes;
    private final int textColorRes;

    TrainBrand(String code, int imageRes, int textColorRes) {
        this.code = code;
        this.imageRes = imageRes;
        this.textColorRes = textColorRes;
    }

    public static EnumEntries<TrainBrand> getEntries() {
        return $ENTRIES;
    }

    public final String getCode() {
        return this.code;
    }

    public final int getImageRes() {
        return this.imageRes;
    }

    public final int getTextColorRes() {
        return this.textColorRes;
    }

    /** Kotlin callers reach the companion's lookup through the enum itself. */
    public static TrainBrand get(String code) {
        return Companion.get(code);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Scans in declaration order; names are distinct after lowercasing, so at most one brand
         * matches. get("Сапсан") gives SAPSAN, an unlisted name gives OTHER, and a null code
         * throws NullPointerException at toLowerCase.
         */
        public final TrainBrand get(String code) {
            Iterator it = TrainBrand.getEntries().iterator();
            while (true) {
                if (it.hasNext()) {
                    Object next = it.next();
                    // both sides are lowercased so that codes with capitals (e.g. RJD) can match
                    String brandCode = ((TrainBrand) next).getCode().toLowerCase(Locale.ROOT);
                    // Locale.ROOT keeps the lowercasing the same whatever the device locale, so a
                    // lookup behaves alike on every device.
                    String lowerCase = code.toLowerCase(Locale.ROOT);
                    if (Intrinsics.areEqual(brandCode, lowerCase)) {
                        return (TrainBrand) next;
                    }
                } else {
                    return OTHER;
                }
            }
        }
    }
}
