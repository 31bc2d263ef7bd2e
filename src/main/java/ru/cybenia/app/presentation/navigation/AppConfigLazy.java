/*
 * Zero-argument initializer behind NavigationPresenter's lazy AppConfig. It asks Koin for an
 * AppConfig by Kotlin class, with no qualifier and no parameters, and casts what comes back. The
 * scope comes from the captured holder: getSettings() when it is an AppComponent, otherwise the
 * root scope.
 */
package ru.cybenia.app.presentation.navigation;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.config.AppConfig;
import app.injection.AppComponent;
import app.injection.KoinHolder;

public final class AppConfigLazy extends Lambda<AppConfig> implements Function0<AppConfig> {

    public final KoinHolder $this_inject;

    @Override
    public final AppConfig invoke() {
        KoinHolder holder = this.$this_inject;
        // Resolve from the component's own scope, else from the root scope.
        return (AppConfig) (holder instanceof AppComponent ? ((AppComponent) holder).getSettings() : holder.getKoin().getScopeRegistry().getRootScope())
            .get(Reflection.getOrCreateKotlinClass(AppConfig.class), null, null);
    }

    public AppConfigLazy(KoinHolder $receiver) {
        // Arity 0 marks this Kotlin Lambda as taking no arguments, as Function0 requires.
        super(0);
        this.$this_inject = $receiver;
    }
}
