/*
 * Zero-argument initializer behind NavigationPresenter's lazy PrefsWrapper, used for both the
 * settings and company id preferences. It fetches a PrefsWrapper from Koin by Kotlin class, with
 * no qualifier and no parameters, and casts it. An AppComponent holder lends its getSettings()
 * scope; other holders use the root scope.
 */
package ru.cybenia.app.presentation.navigation;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import prefs.PrefsWrapper;
import app.injection.AppComponent;
import app.injection.KoinHolder;

public final class SettingsStoreLazy extends Lambda<PrefsWrapper> implements Function0<PrefsWrapper> {

    public final KoinHolder $this_inject;

    @Override
    public final PrefsWrapper invoke() {
        KoinHolder holder = this.$this_inject;
        // Resolve from the component's own scope, else from the root scope.
        return (PrefsWrapper) (holder instanceof AppComponent ? ((AppComponent) holder).getSettings() : holder.getKoin().getScopeRegistry().getRootScope())
            .get(Reflection.getOrCreateKotlinClass(PrefsWrapper.class), null, null);
    }

    public SettingsStoreLazy(KoinHolder $receiver) {
        // Arity 0 declares that invoke takes no arguments, matching the Function0 contract.
        super(0);
        this.$this_inject = $receiver;
    }
}
