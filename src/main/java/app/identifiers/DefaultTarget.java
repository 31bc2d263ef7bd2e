/*
 * Gives each subclass instance the fixed, unchangeable id "1".
 */
package app.identifiers;

public abstract class DefaultTarget {
    private final String id;

    public DefaultTarget() {
        id = "1";
    }

    public String getId() {
        return id;
    }
}
