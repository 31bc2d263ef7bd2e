package app.task;

/** R8-outlined StringBuilder step of a data class toString: label, value, next label. */
public final class StringBuilderAppender {
    public static void append(StringBuilder builder, String label, long value, String next) {
        builder.append(label).append(value).append(next);
    }
    public static void appendFields(StringBuilder builder, String label, long value, String next) {
        append(builder, label, value, next);
    }
}
