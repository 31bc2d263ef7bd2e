/*
 * Maps gender codes to constants that carry a label resource and a background drawable. The
 * companion finds a constant by its code.
 */
package ru.cybenia.app.domain.model;

import kotlin.enums.EnumEntriesKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ru.cybenia.app.R;

import kotlin.enums.EnumEntries;

public enum Gender {
    /**
     * Constructor order is code, label, background, so the drawable is the third argument.
     */
    MALE("M", R.string.user_gender_male, R.drawable.bg_circle_gradient),
    FEMALE("F", R.string.user_gender_female, R.drawable.bg_circle_gradient_alternate);

    private static final EnumEntries<Gender> entries = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion(null);
    private final String code;
    private final int background;
    private final int stringRes;

    Gender(String code, int stringRes, int background) {
        this.code = code;
        this.stringRes = stringRes;
        this.background = background;
    }

    static public EnumEntries<Gender> getEntries() {
        return entries;
    }

    public final int getBackground() {
        return this.background;
    }

    public final String getCode() {
        return this.code;
    }

    public final int getStringRes() {
        return this.stringRes;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Scans values() in declaration order and returns the first constant whose code equals the
         * argument; a null code is rejected with an exception.
         */
        public final Gender get(String code) {
            Gender value;
            Intrinsics.checkNotNullParameter(code, "code");
            Gender[] genders = Gender.values();
            int length = genders.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    value = null;
                    break;
                }
                Gender gender = genders[i];
                // Matching uses exact string equality, so it is case-sensitive.
                if (Intrinsics.areEqual(gender.getCode(), code)) {
                    value = gender;
                    break;
                }
                i++;
            }
            // Any unknown code falls back to MALE. For example, "F" gives FEMALE, while "f" or "X"
            // give MALE.
            return value == null ? MALE : value;
        }
    }
}
