/*
 * A zero-argument function that resolves an EventBus from Koin for its holder.
 * FilterServicePresenter builds it with itself as the holder and wraps it in a synchronized Lazy,
 * so the lookup runs once, on the first getValue.
 */
package ru.cybenia.app.presentation.trips.details.filter;

import app.events.EventBus;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

public final class EventBusProvider extends Lambda implements Function0 {
    public final KoinComponent $koinHolder;

    public EventBusProvider(KoinComponent koinHolder) {
        super(0);
        this.$koinHolder = koinHolder;
    }

    /**
     * No qualifier and no parameters are passed, so Koin returns the unqualified EventBus
     * definition.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        KoinComponent koinHolder = this.$koinHolder;
        // Uses the component's own scope when it has one, otherwise the root scope.
        return (koinHolder instanceof KoinScopeComponent ? ((KoinScopeComponent) koinHolder).getScope() : koinHolder.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(EventBus.class), null, null);
    }
}
