/*
 * Supplies ServicesModuleInit's Repository Singleton: a PrefsValueProvider wrapping the
 * PrefsWrapper bound in FiltersModuleInit. Both modules must be loaded together, or the
 * PrefsWrapper lookup fails when Repository is first requested.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import app.prefs.PrefsValueProvider;
import prefs.PrefsWrapper;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class PrefsValueProviderDefinition extends Lambda<PrefsValueProvider> implements Function2<Scope, ParametersHolder, PrefsValueProvider> {
    public static final PrefsValueProviderDefinition INSTANCE = new PrefsValueProviderDefinition();

    public PrefsValueProviderDefinition() {
        super(2);
    }

    @Override
    public final PrefsValueProvider invoke(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // The lookup ignores the incoming parameters and uses no qualifier.
        return new PrefsValueProvider((PrefsWrapper) $this$single.get(Reflection.getOrCreateKotlinClass(PrefsWrapper.class), null, null));
    }
}
