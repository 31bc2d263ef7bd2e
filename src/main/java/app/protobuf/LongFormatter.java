package app.protobuf;

/** R8-outlined StringBuilder step of a data class toString: a long, a label, a value. */
public final class LongFormatter {
    public static void appendLong(StringBuilder builder, long value, String label, String next) {
        builder.append(value).append(label).append(next);
    }
}
