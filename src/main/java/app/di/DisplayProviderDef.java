/*
 * Wires an ErrorReporter for Koin out of four dependencies resolved by type from the current
 * scope: Resources, PrefsWrapper, AppRouter and SystemMessageSender. ResourcesProviderDef and
 * AnalyticsProviderDef build values of the first and last types, and FiltersModuleInit binds
 * PrefsWrapper.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import android.content.res.Resources;

import app.error.ErrorReporter;
import app.navigation4.AppRouter;
import prefs.PrefsWrapper;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import message.SystemMessageSender;

public final class DisplayProviderDef extends Lambda<ErrorReporter> implements Function2<Scope, ParametersHolder, ErrorReporter> {
    public static final DisplayProviderDef INSTANCE = new DisplayProviderDef();

    public DisplayProviderDef() {
        super(2);
    }

    @Override
    public final ErrorReporter invoke(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Lookups run left to right, so a missing binding stops construction at the first
        // unresolved type and the later ones are never requested.
        return new ErrorReporter((Resources) $this$single.get(Reflection.getOrCreateKotlinClass(Resources.class), null, null), (PrefsWrapper) $this$single.get(Reflection.getOrCreateKotlinClass(PrefsWrapper.class), null, null), (AppRouter) $this$single.get(Reflection.getOrCreateKotlinClass(AppRouter.class), null, null), (SystemMessageSender) $this$single.get(Reflection.getOrCreateKotlinClass(SystemMessageSender.class), null, null));
    }
}
