/*
 * Gives each subclass instance the fixed, unchangeable id "session".
 */
package app.identifiers;

public abstract class BaseRequest {
    private final String id;

    public BaseRequest() {
        id = "session";
    }

    public String getId() {
        return id;
    }
}
