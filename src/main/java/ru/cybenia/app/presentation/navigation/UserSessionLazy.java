/*
 * Zero-argument initializer behind NavigationPresenter's userSession delegate, which resolves a
 * CheckDialogUseCase rather than anything else. The lookup goes to Koin by Kotlin class, with no
 * qualifier or parameters, and the result is cast. An AppComponent holder's getSettings() scope is
 * used when available, otherwise the root scope.
 */
package ru.cybenia.app.presentation.navigation;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.dialog.usecase.CheckDialogUseCase;
import app.injection.AppComponent;
import app.injection.KoinHolder;

public final class UserSessionLazy extends Lambda<CheckDialogUseCase> implements Function0<CheckDialogUseCase> {

    public final KoinHolder $this_inject;

    @Override
    public final CheckDialogUseCase invoke() {
        KoinHolder holder = this.$this_inject;
        // Resolve from the component's own scope, else from the root scope.
        return (CheckDialogUseCase) (holder instanceof AppComponent ? ((AppComponent) holder).getSettings() : holder.getKoin().getScopeRegistry().getRootScope())
            .get(Reflection.getOrCreateKotlinClass(CheckDialogUseCase.class), null, null);
    }

    public UserSessionLazy(KoinHolder $receiver) {
        // Arity 0 matches Function0: invoke receives no arguments.
        super(0);
        this.$this_inject = $receiver;
    }
}
