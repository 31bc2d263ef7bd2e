/*
 * A zero-argument function that resolves PrefsWrapper from Koin for a given component.
 * TalleTraPresenter feeds it to the synchronized lazy behind authService$delegate, so the lookup
 * happens on first access.
 */
package ru.cybenia.app.presentation.trips.details.trip_expenses;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

import prefs.PrefsWrapper;

import org.koin.core.component.KoinScopeComponent;

public final class AuthServiceProvider extends Lambda implements Function0 {
    public final org.koin.core.component.KoinComponent $this_inject;

    public AuthServiceProvider(org.koin.core.component.KoinComponent koinHolder) {
        super(0);
        // Only the holder is stored; resolution is deferred until invoke.
        this.$this_inject = koinHolder;
    }

    // Resolves from the holder's own scope if it has one, otherwise from the root scope.
    @Override
    public final Object invoke() {
        org.koin.core.component.KoinComponent koinHolder = this.$this_inject;
        // Each invoke does a fresh lookup; caching is left to the lazy that wraps this function.
        return (koinHolder instanceof KoinScopeComponent ? ((KoinScopeComponent) koinHolder).getScope() : koinHolder.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(PrefsWrapper.class), null, null);
    }
}
