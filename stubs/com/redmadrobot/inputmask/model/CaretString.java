// Stand-in for input-mask-android (not served here): only what this app calls.
package com.redmadrobot.inputmask.model;

/** Text with a caret position, and whether formatting may run on past the caret. */
public final class CaretString {
    public final String string;
    public final int caretPosition;
    public final CaretGravity caretGravity;

    public CaretString(String string, int caretPosition, CaretGravity caretGravity) {
        this.string = string == null ? "" : string;
        this.caretPosition = Math.max(0, Math.min(this.string.length(), caretPosition));
        this.caretGravity = caretGravity;
    }

    public abstract static class CaretGravity {
        public final boolean autocomplete;

        CaretGravity(boolean autocomplete) { this.autocomplete = autocomplete; }

        public static final class FORWARD extends CaretGravity {
            public FORWARD(boolean autocomplete) { super(autocomplete); }
        }
    }
}
