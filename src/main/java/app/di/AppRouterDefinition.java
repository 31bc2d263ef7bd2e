/*
 * Hands Koin the AppRouter kept in a ValueHolder given at construction, instead of creating a new
 * router.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;

import app.navigation4.AppRouter;
import app.util.ValueHolder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

public final class AppRouterDefinition extends Lambda<AppRouter> implements Function2<Scope, ParametersHolder, AppRouter> {
    public final ValueHolder<AppRouter> provider;

    public AppRouterDefinition(ValueHolder<AppRouter> provider) {
        super(2);
        this.provider = provider;
    }

    @Override
    public final AppRouter invoke(Scope single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // The holder's value is read each time invoke runs, so this returns whatever the holder
        // contains at that moment, not at the time this definition was built.
        return this.provider.value;
    }
}
