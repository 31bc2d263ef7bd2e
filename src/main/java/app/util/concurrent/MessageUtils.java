/*
 * Appends a long's decimal digits to a string, for example "Type " and 7 give "Type 7".
 */
package app.util.concurrent;

public final class MessageUtils {
    public static String concatWithLong(String str, long j) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(j);
        return sb.toString();
    }
}
