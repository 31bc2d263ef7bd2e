/*
 * Gives each subclass instance the fixed, unchangeable id "fullmap".
 */
package app.identifiers;

public abstract class FullmapTarget {
    private final String id;

    public FullmapTarget() {
        id = "fullmap";
    }

    public String getId() {
        return id;
    }
}
