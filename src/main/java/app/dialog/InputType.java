/*
 * Lists the input kinds a dialog can expect, each carrying a fixed int returned by getValue.
 */
package app.dialog;

public enum InputType {
    NONE(0),
    INT(2),
    FLOAT(8194),
    STRING(1),
    STRING_MULTILINE(131073);
    
    private final int value;

    private InputType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
