/*
 * Builds an AppLifecycleObserver for Koin by looking up a Context in the resolving scope and
 * passing it to the constructor. The lookup uses no qualifier and no parameters, so the
 * unqualified Context binding the scope sees is the one used, and values in ParametersHolder are
 * ignored.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import android.content.Context;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import ru.cybenia.app.global.AppLifecycleObserver;

/**
 * Unlike the other definitions, this resolves Context by type rather than through
 * Koin's androidContext(). A Context binding must therefore be resolvable.
 */
public final class AppLifecycleObserverDef extends Lambda<AppLifecycleObserver> implements Function2<Scope, ParametersHolder, AppLifecycleObserver> {
    public static final AppLifecycleObserverDef INSTANCE = new AppLifecycleObserverDef();

    public AppLifecycleObserverDef() {
        super(2);
    }

    @Override
    public final AppLifecycleObserver invoke(Scope $this$factory, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // When no Context is bound, Koin's get throws here and no observer is created.
        return new AppLifecycleObserver((Context) $this$factory.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
    }
}
