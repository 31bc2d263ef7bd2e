/*
 * Maps the integer codes 0 to 3 to NONE, HOTEL, TRAIN and AVIA. The Companion lookup returns null
 * rather than failing when nothing matches.
 */
package ru.cybenia.app.domain.model.service;

public enum OpenServiceType {
    NONE(0),
    HOTEL(1),
    TRAIN(2),
    AVIA(3);

    private final int code;

    public static final Companion Companion = new Companion();
    /**
     * Cached once because values() returns a fresh array copy on each call.
     */
    private static final OpenServiceType[] values = values();

    OpenServiceType(final int code) {
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }

    public static final class Companion {
        private Companion() {
        }

        // Returns null when no type matches the code.
        public final OpenServiceType get(final Integer code) {
            for (OpenServiceType value : OpenServiceType.values) {
                if (code != null && value.getCode() == code) {
                    return value;
                }
            }

            return null;
        }

    }
}
