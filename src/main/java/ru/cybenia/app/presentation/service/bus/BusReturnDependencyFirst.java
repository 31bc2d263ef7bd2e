/*
 * Looks up GetTripUseCase in Koin on demand for BusServiceReturnPresenter. The presenter wraps
 * this in a synchronized Lazy, reads it through getCancelAmountUseCase, and caches the first
 * successful lookup.
 */
package ru.cybenia.app.presentation.service.bus;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.usecase.GetTripUseCase;

public final class BusReturnDependencyFirst extends Lambda implements Function0 {
    public final KoinComponent $this_injectLocal;

    public BusReturnDependencyFirst(KoinComponent koinComponent) {
        super(0);
        this.$this_injectLocal = koinComponent;
    }

    /**
     * A null qualifier and null parameters request the default GetTripUseCase definition; Koin
     * throws if none is registered.
     */
    @Override // functions.Function0
    public final Object invoke() {
        KoinComponent koinComponent = this.$this_injectLocal;
        // Scoped components resolve from their own scope, the rest from the root scope
        return (koinComponent instanceof KoinScopeComponent ? ((KoinScopeComponent) koinComponent).getScope() : koinComponent.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(GetTripUseCase.class), null, null);
    }
}
