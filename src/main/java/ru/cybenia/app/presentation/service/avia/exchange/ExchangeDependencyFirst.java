/*
 * Resolves the SendMessageUseCase from Koin when invoked, using the component passed in.
 * GarvaLinExchangePresenter holds it inside a synchronized Lazy, so the lookup happens on first
 * access and the result is cached.
 */
package ru.cybenia.app.presentation.service.avia.exchange;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

import app.dialog.usecase.SendMessageUseCase;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ExchangeDependencyFirst extends Lambda implements Function0 {
    public final KoinComponent $this_injectLocal;

    /**
     * Arity 0 matches Function0; the component is only kept here for the later lookup.
     */
    public ExchangeDependencyFirst(KoinComponent koinComponent) {
        super(0);
        this.$this_injectLocal = koinComponent;
    }

    @Override // functions.Function0
    public final Object invoke() {
        KoinComponent koinComponent = this.$this_injectLocal;
        // Scoped components resolve from their own scope, the rest from the root scope
        return (koinComponent instanceof KoinScopeComponent ? ((KoinScopeComponent) koinComponent).getScope() : koinComponent.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(SendMessageUseCase.class), null, null);
    }
}
