package format;

/** R8-outlined StringBuilder step of a data class toString. */
public final class StringBuilderAppender {
    public static void append(StringBuilder builder, String a, String b, String c) {
        builder.append(a).append(b).append(c);
    }
}
