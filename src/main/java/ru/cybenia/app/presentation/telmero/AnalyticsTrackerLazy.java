/*
 * Zero-argument initializer behind TelmeRoPresenter's analytics delegate; the object it resolves
 * is a SystemMessageSender. It queries Koin by Kotlin class, with no qualifier and no parameters,
 * and casts the result. The scope comes from getSettings() for an AppComponent holder and from the
 * root scope otherwise.
 */
package ru.cybenia.app.presentation.telmero;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.injection.AppComponent;
import app.injection.KoinHolder;
import message.SystemMessageSender;

public final class AnalyticsTrackerLazy extends Lambda<SystemMessageSender> implements Function0<SystemMessageSender> {

    public final KoinHolder $this_inject;

    @Override
    public final SystemMessageSender invoke() {
        KoinHolder holder = this.$this_inject;
        // Resolve from the component's own scope, else from the root scope.
        return (SystemMessageSender) (holder instanceof AppComponent ? ((AppComponent) holder).getSettings() : holder.getKoin().getScopeRegistry().getRootScope())
            .get(Reflection.getOrCreateKotlinClass(SystemMessageSender.class), null, null);
    }

    public AnalyticsTrackerLazy(KoinHolder $receiver) {
        // Arity 0 tells the Lambda base that invoke takes no arguments, as Function0 expects.
        super(0);
        this.$this_inject = $receiver;
    }
}
