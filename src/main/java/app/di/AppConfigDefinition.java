/*
 * Provides a Koin definition that constructs an AppConfig with no injected dependencies; neither
 * the resolving scope nor the call-time parameters affect the result.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import app.config.AppConfig;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AppConfigDefinition extends Lambda<AppConfig> implements Function2<Scope, ParametersHolder, AppConfig> {
    public static final AppConfigDefinition INSTANCE = new AppConfigDefinition();

    public AppConfigDefinition() {
        // The arity 2 passed to Lambda matches the two invoke arguments of Function2.
        super(2);
    }

    @Override
    public final AppConfig invoke(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return new AppConfig();
    }
}
