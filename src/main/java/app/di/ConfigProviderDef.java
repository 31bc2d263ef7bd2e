package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Creates RouteProvider. It holds no fields, so nothing needs to be resolved.
 */
public final class ConfigProviderDef extends Lambda implements Function2<ih.a_2, fh.a_2, RouteProvider> {
    public static final ConfigProviderDef INSTANCE = new ConfigProviderDef();

    public ConfigProviderDef() {
        super(2);
    }

    @Override
    public final RouteProvider invoke(ih.a_2 $this$single, fh.a_2 it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return new RouteProvider();
    }
}
