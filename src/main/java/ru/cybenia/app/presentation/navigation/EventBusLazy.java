/*
 * Zero-argument initializer behind NavigationPresenter's lazy EventBus. It requests an EventBus
 * from Koin by Kotlin class, passing no qualifier and no parameters, and casts the result. An
 * AppComponent holder provides the scope via getSettings(); any other holder falls back to its
 * Koin root scope.
 */
package ru.cybenia.app.presentation.navigation;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.events.EventBus;
import app.injection.AppComponent;
import app.injection.KoinHolder;

public final class EventBusLazy extends Lambda<EventBus> implements Function0<EventBus> {

    public final KoinHolder $this_inject;

    @Override
    public final EventBus invoke() {
        KoinHolder holder = this.$this_inject;
        // Resolve from the component's own scope, else from the root scope.
        return (EventBus) (holder instanceof AppComponent ? ((AppComponent) holder).getSettings() : holder.getKoin().getScopeRegistry().getRootScope())
            .get(Reflection.getOrCreateKotlinClass(EventBus.class), null, null);
    }

    public EventBusLazy(KoinHolder $receiver) {
        // Arity 0 matches Function0, so invoke is called with no arguments.
        super(0);
        this.$this_inject = $receiver;
    }
}
