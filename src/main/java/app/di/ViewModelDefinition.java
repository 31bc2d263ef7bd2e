/*
 * Builds an AppNavigator for Koin around the AppRouter that the scope resolves by type.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;

import app.navigation2.AppNavigator;
import app.navigation4.AppRouter;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

public final class ViewModelDefinition extends Lambda<AppNavigator> implements Function2<Scope, ParametersHolder, AppNavigator> {
    /**
     * Stateless, so one instance is shared.
     */
    public static final ViewModelDefinition INSTANCE = new ViewModelDefinition();

    public ViewModelDefinition() {
        super(2);
    }

    @Override
    public final AppNavigator invoke(Scope viewModel, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // AppRouter is the only dependency. If the scope has no default binding for it, get throws
        // and no navigator is made.
        return new AppNavigator((AppRouter) viewModel.get(Reflection.getOrCreateKotlinClass(AppRouter.class), null, null));
    }
}
