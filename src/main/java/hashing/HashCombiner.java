package hashing;

/** R8-outlined hashCode step of a data class: (hash + value.hashCode()) * multiplier. */
public final class HashCombiner {
    public static int combine(Object value, int hash, int multiplier) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }
}
