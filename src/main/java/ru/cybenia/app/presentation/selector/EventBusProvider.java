/*
 * Resolves the EventBus for EmployeeSelectorPresenter's eventBus lazy. It is first triggered by
 * onFirstViewAttach's subscribe call or by a selection being published, whichever comes first.
 */
package ru.cybenia.app.presentation.selector;

import app.events.EventBus;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

public final class EventBusProvider extends Lambda<Object> implements Function0<Object> {
    public final KoinComponent $this_inject;

    public EventBusProvider(KoinComponent koinComponent) {
        super(0);
        this.$this_inject = koinComponent;
    }

    @Override
    public final Object invoke() {
        KoinComponent koinComponent = this.$this_inject;
        // Scoped components get the bus from their own scope, the rest from the root scope. A
        // missing EventBus definition makes Koin throw.
        return (koinComponent instanceof KoinScopeComponent ? ((KoinScopeComponent) koinComponent).getScope() : koinComponent.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(EventBus.class), null, null);
    }
}
