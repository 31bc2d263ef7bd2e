/*
 * Checks the adapter and item arguments of list click callbacks for null, and names each failure
 * with the label passed beside it.
 */
package desktop.delegate;

import kotlin.jvm.internal.Intrinsics;

import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.IItem;

// Shared argument checks for the list click callbacks.
public final class ArgumentValidator {
    public static void validateArguments(Number position, IAdapter itemCallback, String modifier, IItem item, String idempotentValidator) {
        // Unboxing throws on a null position.
        position.intValue();
        Intrinsics.checkNotNullParameter(itemCallback, modifier);
        Intrinsics.checkNotNullParameter(item, idempotentValidator);
    }
}
