// Stand-in for Mapbox Maps v10 (not served here): only what this app calls.
package com.mapbox.bindgen;

/** Either a value or an error. */
public final class Expected<E, V> {
    private final E error;
    private final V value;
    private final boolean isValue;

    Expected(E error, V value, boolean isValue) {
        this.error = error;
        this.value = value;
        this.isValue = isValue;
    }

    public boolean isValue() { return isValue; }

    public V getValue() { return value; }

    public E getError() { return error; }
}
