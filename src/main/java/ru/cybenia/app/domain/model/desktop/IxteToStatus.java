/*
 * Maps the integer codes 0, 1 and 2 to NOT_STARTED, IN_PROCESS and ENDED. The static get delegates
 * to the Companion lookup, which scans the constants and throws NoSuchElementException for any
 * unmatched code, such as get(5).
 */
package ru.cybenia.app.domain.model.desktop;

import java.util.NoSuchElementException;

public enum IxteToStatus {
    NOT_STARTED(0), IN_PROCESS(1), ENDED(2);

    private int code;

    public static final Companion Companion = new Companion();
    public static IxteToStatus get(int code) { return Companion.get(code); }

    IxteToStatus(int code) {
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }

    /**
     * Changes the code on the shared enum constant, so every later get call sees the new value.
     */
    public final void setCode(int code) {
        this.code = code;
    }

    public static final class Companion {
        public final IxteToStatus get(int code) {
            for (final IxteToStatus type : IxteToStatus.values()) {
                if (type.getCode() == code)
                    return type;
            }

            throw new NoSuchElementException("Array contains no element matching the predicate.");
        }

        private Companion() {
        }

    }
}
