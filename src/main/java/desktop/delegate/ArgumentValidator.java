package desktop.delegate;

import kotlin.jvm.internal.Intrinsics;

import ua.c_2;
import ua.j_2;

// Shared argument checks for the list click callbacks.
public final class ArgumentValidator {
    public static void validateArguments(Number position, c_2 itemCallback, String modifier, j_2 item, String idempotentValidator) {
        // Unboxing throws NullPointerException on a null position before the other checks.
        position.intValue();
        // Throws with the given string as the parameter name.
        Intrinsics.checkNotNullParameter(itemCallback, modifier);
        Intrinsics.checkNotNullParameter(item, idempotentValidator);
    }
}
