/*
 * Builds a libphonenumber PhoneNumberUtil for Koin from the Android context.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * The result is typed Object, so nothing in this method checks what PhoneNumberUtil.createInstance returns for the
 * context.
 */
public final class ResourceHelperDef extends Lambda<Object> implements Function2<Scope, ParametersHolder, Object> {
    public static final ResourceHelperDef INSTANCE = new ResourceHelperDef();

    public ResourceHelperDef() {
        super(2);
    }

    @Override
    public final Object invoke(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // androidContext throws if Koin was started without an Android context; apart from that
        // the scope contributes nothing, and the parameters are ignored.
        return io.michaelrocks.libphonenumber.android.PhoneNumberUtil.createInstance(org.koin.android.ext.koin.ModuleExtKt.androidContext($this$single));
    }
}
