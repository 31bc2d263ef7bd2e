package d;

/** R8-outlined StringBuilder start of a data class toString: prefix, first value, next label. */
public final class StringBuilderFactory {
    public static StringBuilder create(String prefix, long value, String label) {
        return new StringBuilder(prefix).append(value).append(label);
    }
}
