/*
 * Checks four values for null, in order, each paired with the parameter name that Kotlin's check
 * reports when its value is null.
 */
package app.checks;

import kotlin.jvm.internal.Intrinsics;

public final class ValidationKt {
    public static void checkNotNullPairs(String string, String string2, String string3, String string4, String string5, String string6, String string7, String string8) {
        // Each call takes the value first and the name second; the first null throws, so the pairs
        // after it are not checked.
        Intrinsics.checkNotNullParameter(string, string2);
        Intrinsics.checkNotNullParameter(string3, string4);
        Intrinsics.checkNotNullParameter(string5, string6);
        Intrinsics.checkNotNullParameter(string7, string8);
    }
}
