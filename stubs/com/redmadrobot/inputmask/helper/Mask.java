// Stand-in for input-mask-android (not served here): only what this app calls.
package com.redmadrobot.inputmask.helper;

import com.redmadrobot.inputmask.model.CaretString;

import java.util.ArrayList;
import java.util.List;

/**
 * A format such as "[0000] [0000]": inside brackets 0/9 are a required/optional digit, A/a a
 * letter, _/- a letter or digit, and … repeats the slot before it; {x} is a fixed character kept
 * in the extracted value, and any other character outside brackets is a separator left out of it.
 */
public final class Mask {
    public static final Factory Factory = new Factory();

    public static final class Factory {
        /**
         * Builds a new Mask on every call in this stub, whereas the input-mask-android factory
         * caches masks by format and reuses them.
         */
        public Mask getOrCreate(String format, List<?> customNotations) { return new Mask(format, customNotations); }
    }

    public static final class Result {
        public final CaretString formattedText;
        public final String extractedValue;
        public final boolean complete;

        Result(CaretString formattedText, String extractedValue, boolean complete) {
            this.formattedText = formattedText;
            this.extractedValue = extractedValue;
            this.complete = complete;
        }
    }

    /** kind: one of 0 9 A a _ - for a value slot, 'F' for a fixed {x}, 'S' for a separator. */
    private static final class Slot {
        final char kind, ch;
        boolean repeat;

        Slot(char kind, char ch) { this.kind = kind; this.ch = ch; }

        boolean optional() { return kind == '9' || kind == 'a' || kind == '-'; }

        boolean accepts(char c) {
            switch (kind) {
                case '0': case '9': return Character.isDigit(c);
                case 'A': case 'a': return Character.isLetter(c);
                default: return Character.isLetterOrDigit(c);
            }
        }
    }

    private final List<Slot> slots = new ArrayList<>();

    /**
     * The customNotations argument is ignored in this stub, unlike input-mask-android, where
     * custom notations add extra slot characters to the format syntax.
     */
    public Mask(String format, List<?> customNotations) {
        boolean inValue = false, inFixed = false;
        for (int i = 0; i < format.length(); i++) {
            char c = format.charAt(i);
            if (c == '\\' && i + 1 < format.length()) slots.add(new Slot(inFixed ? 'F' : 'S', format.charAt(++i)));
            else if (!inFixed && c == '[') inValue = true;
            else if (inValue && c == ']') inValue = false;
            else if (!inValue && c == '{') inFixed = true;
            else if (inFixed && c == '}') inFixed = false;
            else if (inValue && c == '\u2026' && !slots.isEmpty()) slots.get(slots.size() - 1).repeat = true;
            else if (inValue) slots.add(new Slot(c, c));
            else slots.add(new Slot(inFixed ? 'F' : 'S', c));
        }
    }

    public Result apply(CaretString text) {
        String input = text.string;
        boolean autocomplete = text.caretGravity != null && text.caretGravity.autocomplete;
        StringBuilder formatted = new StringBuilder(), extracted = new StringBuilder();
        int in = 0, caret = -1;
        boolean complete = true;
        for (int s = 0; s < slots.size(); s++) {
            Slot slot = slots.get(s);
            if (caret < 0 && in >= text.caretPosition) caret = formatted.length();
            if (slot.kind == 'F' || slot.kind == 'S') {
                if (in >= input.length() && !autocomplete) break;
                formatted.append(slot.ch);
                if (slot.kind == 'F') extracted.append(slot.ch);
                if (in < input.length() && input.charAt(in) == slot.ch) in++;
                continue;
            }
            while (in < input.length() && !slot.accepts(input.charAt(in)) && !slot.optional()) in++;
            if (in < input.length() && slot.accepts(input.charAt(in))) {
                formatted.append(input.charAt(in));
                extracted.append(input.charAt(in++));
                if (slot.repeat) s--;
            } else {
                if (!slot.optional() && !slot.repeat) complete = false;
                if (in >= input.length()) {
                    for (int r = s + 1; r < slots.size(); r++) {
                        char k = slots.get(r).kind;
                        if (k != 'F' && k != 'S' && k != '9' && k != 'a' && k != '-') complete = false;
                    }
                    if (!slot.optional()) break;
                }
            }
        }
        if (caret < 0 || in <= text.caretPosition) caret = formatted.length();
        return new Result(new CaretString(formatted.toString(), caret, text.caretGravity), extracted.toString(), complete);
    }
}
