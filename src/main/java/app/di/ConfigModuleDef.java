package app.di;

import app.config.AppConfig;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ConfigModuleDef extends Lambda implements Function2<ih.a_2, fh.a_2, AppConfig> {
    public static final ConfigModuleDef INSTANCE = new ConfigModuleDef();

    public ConfigModuleDef() {
        super(2);
    }

    /**
     * Creates AppConfig with no dependencies. Both arguments are only null-checked, and a null
     * throws NullPointerException.
     */
    @Override
    public final AppConfig invoke(ih.a_2 $this$single, fh.a_2 it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return new AppConfig();
    }
}
