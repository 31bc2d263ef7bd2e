package strings;

/** Null-safe blank check for Java callers. */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isBlank(CharSequence text) {
        return text == null || kotlin.text.StringsKt.isBlank(text);
    }

    /** True for the status text "active", in any case; null and other statuses are not active. */
    public static boolean isActive(String status) {
        return "active".equalsIgnoreCase(status);
    }
}
