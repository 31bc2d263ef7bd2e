/*
 * Supplies a Koin definition that builds a fresh SystemMessageSender with no dependencies; the
 * scope and parameters it receives are only null-checked. DisplayProviderDef asks Koin for
 * SystemMessageSender by type when it builds ErrorReporter.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import message.SystemMessageSender;

public final class AnalyticsProviderDef extends Lambda<SystemMessageSender> implements Function2<Scope, ParametersHolder, SystemMessageSender> {
    /**
     * Holds no state, so one shared instance can serve every resolve.
     */
    public static final AnalyticsProviderDef INSTANCE = new AnalyticsProviderDef();

    public AnalyticsProviderDef() {
        super(2);
    }

    @Override
    public final SystemMessageSender invoke(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return new SystemMessageSender();
    }
}
