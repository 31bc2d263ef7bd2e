/*
 * Zero-argument initializer behind TelmeRoPresenter's sessionStore delegate, which resolves an
 * ErrorReporter. It asks Koin for that type by Kotlin class, with no qualifier and no parameters,
 * and casts the result. The scope is getSettings() for an AppComponent holder, otherwise the root
 * scope.
 */
package ru.cybenia.app.presentation.telmero;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.error.ErrorReporter;
import app.injection.AppComponent;
import app.injection.KoinHolder;

public final class SessionStoreLazy extends Lambda<ErrorReporter> implements Function0<ErrorReporter> {

    public final KoinHolder $this_inject;

    @Override
    public final ErrorReporter invoke() {
        KoinHolder holder = this.$this_inject;
        // Resolve from the component's own scope, else from the root scope.
        return (ErrorReporter) (holder instanceof AppComponent ? ((AppComponent) holder).getSettings() : holder.getKoin().getScopeRegistry().getRootScope())
            .get(Reflection.getOrCreateKotlinClass(ErrorReporter.class), null, null);
    }

    public SessionStoreLazy(KoinHolder $receiver) {
        // Arity 0 declares that invoke takes no arguments, matching Function0.
        super(0);
        this.$this_inject = $receiver;
    }
}
