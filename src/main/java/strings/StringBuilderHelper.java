package strings;

/** R8-outlined StringBuilder start of a data class toString: prefix, first value, next label, second value. */
public final class StringBuilderHelper {
    public static StringBuilder create(String prefix, long value, String label, String next) {
        return new StringBuilder(prefix).append(value).append(label).append(next);
    }
}
