/*
 * Exposes to Koin the navigator stored in a ValueHolder given at construction. The result is typed
 * as Object, so its concrete type is set by the holder.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;

import app.navigation4.AppRouter;
import app.util.ValueHolder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

public final class NavigatorHolderDefinition extends Lambda<Object> implements Function2<Scope, ParametersHolder, Object> {
    public final ValueHolder<AppRouter> provider;

    public NavigatorHolderDefinition(ValueHolder<AppRouter> provider) {
        super(2);
        this.provider = provider;
    }

    @Override
    public final Object invoke(Scope single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // The navigator is read at call time, so this returns whatever the holder has when Koin
        // invokes it.
        return this.provider.navigator;
    }
}
