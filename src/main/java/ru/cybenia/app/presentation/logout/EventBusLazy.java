/*
 * Zero-argument initializer behind LogoutPresenter's lazy event bus. It looks the EventBus up from
 * Koin by its Kotlin class, with no qualifier and no parameters, and casts the result. An
 * AppComponent holder supplies its scope through getSettings(); any other KoinHolder uses the root
 * scope of its Koin instance.
 */
package ru.cybenia.app.presentation.logout;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.events.EventBus;
import app.injection.AppComponent;
import app.injection.KoinHolder;

public final class EventBusLazy extends Lambda<EventBus> implements Function0<EventBus> {

    /**
     * The holder captured at construction; every invoke resolves against this same holder.
     */
    public final KoinHolder $this_inject;

    @Override
    public final EventBus invoke() {
        KoinHolder holder = this.$this_inject;
        // Resolve from the component's own scope, else from the root scope.
        return (EventBus) (holder instanceof AppComponent ? ((AppComponent) holder).getSettings() : holder.getKoin().getScopeRegistry().getRootScope())
            .get(Reflection.getOrCreateKotlinClass(EventBus.class), null, null);
    }

    public EventBusLazy(KoinHolder $receiver) {
        // Arity 0 tells the Kotlin Lambda base that invoke takes no arguments, matching Function0.
        super(0);
        this.$this_inject = $receiver;
    }
}
