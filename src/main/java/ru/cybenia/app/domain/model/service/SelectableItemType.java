/*
 * Two selection styles, radio and checkbox, coded 0 and 1, with a Companion lookup from a nullable
 * code.
 */
package ru.cybenia.app.domain.model.service;

public enum SelectableItemType {
    RADIO(0),
    CHECKBOX(1);

    private final int code;

    public static final SelectableItemType.Companion Companion = new SelectableItemType.Companion();
    private static final SelectableItemType[] values = values();

    SelectableItemType(final int code) {
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }

    public static final class Companion {
        public final SelectableItemType getByValue(final Integer codeValue) {
            SelectableItemType type = null;
            SelectableItemType[] types = SelectableItemType.values;

            for (SelectableItemType value : types) {
                // The null check guards the unboxing of codeValue. A null code, or an unmatched
                // one such as 2, leaves type null, so callers receive null rather than a default.
                if (codeValue != null && value.getCode() == codeValue) {
                    type = value;
                    break;
                }
            }

            return type;
        }

        private Companion() {
        }

    }
}
