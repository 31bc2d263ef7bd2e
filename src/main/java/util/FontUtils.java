package util;

/** R8-outlined hashCode step of a data class for a float field: (hash + Float.hashCode(value)) * multiplier. */
public final class FontUtils {
    public static int combine(float value, int hash, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }
}
