// Stand-in for Mapbox Maps v10 (not served here): only what this app calls.
package com.mapbox.bindgen;

import java.util.Objects;

/** A style value: a String, Number, Boolean, List or Map. */
public class Value {
    private final Object contents;

    public Value(Object contents) { this.contents = contents; }

    public Object getContents() { return contents; }

    @Override
    public boolean equals(Object o) { return o instanceof Value && Objects.equals(contents, ((Value) o).contents); }

    @Override
    public int hashCode() { return Objects.hashCode(contents); }

    @Override
    public String toString() { return String.valueOf(contents); }
}
