/*
 * Callback that receives a single String value through accept.
 */
package app.locale;

public interface StringListener {
    void accept(String value);
}
