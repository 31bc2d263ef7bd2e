package helpers;

import app.core2.DispatcherProvider;
import kotlinx.coroutines.CoroutineDispatcher;

/** R8-outlined null checks of a use case's constructor; gives the IO dispatcher. */
public final class StringJoiner {
    public static CoroutineDispatcher checkedDispatcher(Object gateway, String gatewayName, DispatcherProvider dispatchersProvider, String providerName) {
        return mi.StringJoiner.requireDispatcher(gateway, gatewayName, dispatchersProvider, providerName);
    }
}
