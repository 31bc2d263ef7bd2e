/*
 * Defines how Koin builds a RouteProvider, whose two methods return the shared main and IO
 * coroutine dispatchers.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ConfigProviderDef extends Lambda<RouteProvider> implements Function2<Scope, ParametersHolder, RouteProvider> {
    public static final ConfigProviderDef INSTANCE = new ConfigProviderDef();

    public ConfigProviderDef() {
        super(2);
    }

    @Override
    public final RouteProvider invoke(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Nothing is read from the scope, so this definition needs no other binding to be present.
        return new RouteProvider();
    }
}
