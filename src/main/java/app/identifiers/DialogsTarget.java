/*
 * Gives each subclass instance the fixed, unchangeable id "dialogs".
 */
package app.identifiers;

public abstract class DialogsTarget {
    private final String id;

    public DialogsTarget() {
        id = "dialogs";
    }

    public String getId() {
        return id;
    }
}
