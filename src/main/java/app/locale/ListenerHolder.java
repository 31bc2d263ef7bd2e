/*
 * Lets an object store and return one StringListener callback.
 */
package app.locale;

public interface ListenerHolder {
    void setListener(StringListener listener);

    StringListener getListener();
}
