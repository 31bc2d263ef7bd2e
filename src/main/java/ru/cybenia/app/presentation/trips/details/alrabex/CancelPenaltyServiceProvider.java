/*
 * A zero-argument function that looks up the EventBus in Koin for a given component.
 * AlraBexCancelPenaltyPresenter wraps it in a synchronized lazy, so invoke runs only on that
 * lazy's first access.
 */
package ru.cybenia.app.presentation.trips.details.alrabex;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

import app.events.EventBus;

import org.koin.core.component.KoinScopeComponent;

public final class CancelPenaltyServiceProvider extends Lambda implements Function0 {
    public final org.koin.core.component.KoinComponent $this_inject;

    public CancelPenaltyServiceProvider(org.koin.core.component.KoinComponent koinHolder) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.$this_inject = koinHolder;
    }

    // Resolves from the holder's own scope if it has one, otherwise from the root scope.
    @Override
    public final Object invoke() {
        org.koin.core.component.KoinComponent koinHolder = this.$this_inject;
        // A null qualifier and null parameters ask for the default EventBus definition; Koin
        // throws if none is registered.
        return (koinHolder instanceof KoinScopeComponent ? ((KoinScopeComponent) koinHolder).getScope() : koinHolder.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(EventBus.class), null, null);
    }
}
