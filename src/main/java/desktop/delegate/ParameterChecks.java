package desktop.delegate;

import kotlin.jvm.internal.Intrinsics;

// The argument checks of ArgumentValidator under the names the list click callbacks call.
public final class ParameterChecks {
    public static void checkClickParameters(Number position, Object adapter, String adapterName, Object item, String itemName) {
        position.intValue();
        Intrinsics.checkNotNullParameter(adapter, adapterName);
        Intrinsics.checkNotNullParameter(item, itemName);
    }

    public static void checkNotNullParameters(Number position, Object callback, String callbackName, Object item, String itemName) {
        checkClickParameters(position, callback, callbackName, item, itemName);
    }
}
