package u;

/** String concatenation of any values, as the price-change sheet builds its text. */
public final class StringUtils {
    private StringUtils() {
    }

    public static String concat(Object... parts) {
        return mi.StringJoiner.concat(parts);
    }
}
