package androidx.fragment.app;

/** R8-outlined end of a data class toString (not part of androidx.fragment). */
public final class a_2 {
    public static String a(StringBuilder builder, String label, String value, String end) {
        return builder.append(label).append(value).append(end).toString();
    }
}
