/*
 * String helpers. concat joins a prefix, the list's toString and a suffix. appendAll writes its
 * four values into the builder in argument order, with the list in its string form.
 */
package app.strings;

import java.util.List;

public final class StringConcat {
    public static String concat(String start, List items, String end) {
        return start + items + end;
    }

    public static void appendAll(StringBuilder builder, String content, String formatArgs, List arguments, String end) {
        builder.append(content);
        builder.append(formatArgs);
        builder.append(arguments);
        builder.append(end);
    }
}
