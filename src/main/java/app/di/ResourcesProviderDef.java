/*
 * Hands Koin the application's Resources, taken from the context given to androidContext; this is
 * the type DisplayProviderDef requests when it builds ErrorReporter.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import android.content.res.Resources;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Nothing is cached here. Each invoke asks the context from Koin's androidContext() for its
 * Resources again.
 */
public final class ResourcesProviderDef extends Lambda<Resources> implements Function2<Scope, ParametersHolder, Resources> {
    public static final ResourcesProviderDef INSTANCE = new ResourcesProviderDef();

    public ResourcesProviderDef() {
        super(2);
    }

    @Override
    public final Resources invoke(Scope $this$factory, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // Fails with Koin's missing-context error when no Android context was registered;
        // otherwise it returns whatever that context reports.
        return org.koin.android.ext.koin.ModuleExtKt.androidContext($this$factory).getResources();
    }
}
