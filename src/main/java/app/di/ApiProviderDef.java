package app.di;

import app.prefs.PrefsValueProvider;
import prefs.PrefsWrapper;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Despite the name, this builds PrefsValueProvider, which ServicesModuleInit binds as
 * ValueProvider. Its PrefsWrapper comes from the Singleton binding in FiltersModuleInit.
 */
public final class ApiProviderDef extends Lambda implements Function2<ih.a_2, fh.a_2, PrefsValueProvider> {
    public static final ApiProviderDef INSTANCE = new ApiProviderDef();

    public ApiProviderDef() {
        super(2);
    }

    @Override
    public final PrefsValueProvider invoke(ih.a_2 $this$single, fh.a_2 it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return new PrefsValueProvider((PrefsWrapper) $this$single.a(Reflection.getOrCreateKotlinClass(PrefsWrapper.class), null, null));
    }
}
