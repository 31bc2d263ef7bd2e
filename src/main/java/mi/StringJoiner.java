package mi;

import app.core2.DispatcherProvider;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;

/** R8-outlined helpers: string concatenation and the null checks a use case's constructor runs before taking the IO dispatcher. */
public final class StringJoiner {
    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) builder.append(part);
        return builder.toString();
    }

    public static String join(Object... parts) {
        return concat(parts);
    }

    public static CoroutineDispatcher requireDispatcher(Object gateway, String gatewayName, DispatcherProvider dispatchersProvider, String providerName) {
        Intrinsics.checkNotNullParameter(gateway, gatewayName);
        Intrinsics.checkNotNullParameter(dispatchersProvider, providerName);
        return dispatchersProvider.ioDispatcher();
    }
}
