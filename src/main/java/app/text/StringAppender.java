/*
 * Appends an Integer and three strings, in order, to one builder, without separators.
 */
package app.text;

public final class StringAppender {
    public static void append(StringBuilder builder, Integer a, String b, String c, String d) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
    }
}
