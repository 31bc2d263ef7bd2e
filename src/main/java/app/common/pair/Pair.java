/*
 * A mutable two-field holder whose equals compares first and second with Objects.equals, so null
 * fields are allowed, and whose hashCode XORs both hashes with null counted as 0.
 */
package app.common.pair;

import java.util.Objects;

/**
 * A simple pair of two objects.
 */
public final class Pair<F, S> {
    public F first;
    public S second;

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Pair)) {
            return false;
        }
        Pair p = (Pair) o;
        return  Objects.equals(p.first, first) && Objects.equals(p.second, second);
    }

    @Override
    public String toString() {
        return "Pair{" + first + " " + second + "}";
    }

    @Override
    public int hashCode() {
        // Swapped pairs such as (a, b) and (b, a) get the same hash.
        return (first == null ? 0 : first.hashCode()) ^ (second == null ? 0 : second.hashCode());
    }
}
