/*
 * A zero-argument function that resolves AcceptationUseCase from Koin for a given component.
 * TalleTraPresenter wraps it in the synchronized lazy behind tripService$delegate, so the lookup
 * runs once on first access.
 */
package ru.cybenia.app.presentation.trips.details.trip_expenses;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

import usecase.allevo.AcceptationUseCase;

import org.koin.core.component.KoinScopeComponent;

public final class TripServiceProvider extends Lambda implements Function0 {
    public final org.koin.core.component.KoinComponent $this_inject;

    public TripServiceProvider(org.koin.core.component.KoinComponent koinHolder) {
        super(0);
        // Only the holder is stored; the lookup waits for invoke.
        this.$this_inject = koinHolder;
    }

    // Resolves from the holder's own scope if it has one, otherwise from the root scope.
    @Override
    public final Object invoke() {
        org.koin.core.component.KoinComponent koinHolder = this.$this_inject;
        // A null qualifier and null parameters select the default AcceptationUseCase definition;
        // Koin throws if none exists.
        return (koinHolder instanceof KoinScopeComponent ? ((KoinScopeComponent) koinHolder).getScope() : koinHolder.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(AcceptationUseCase.class), null, null);
    }
}
