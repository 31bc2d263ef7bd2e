/*
 * A zero-argument function that resolves LoadAllCities from Koin for a given component.
 * GarvaLinTrackPresenter wraps it in the synchronized lazy behind segmentService$delegate, so it
 * runs once on first access.
 */
package ru.cybenia.app.presentation.trips.track;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

import app.data.resources.LoadAllCities;

import org.koin.core.component.KoinScopeComponent;

public final class SegmentServiceProvider extends Lambda implements Function0 {
    public final org.koin.core.component.KoinComponent $this_inject;

    public SegmentServiceProvider(org.koin.core.component.KoinComponent koinHolder) {
        super(0);
        // Only the holder is kept; nothing is looked up at construction.
        this.$this_inject = koinHolder;
    }

    // Resolves from the holder's own scope if it has one, otherwise from the root scope.
    @Override
    public final Object invoke() {
        org.koin.core.component.KoinComponent koinHolder = this.$this_inject;
        // Each invoke performs a new lookup; the wrapping lazy caches the single instance.
        return (koinHolder instanceof KoinScopeComponent ? ((KoinScopeComponent) koinHolder).getScope() : koinHolder.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(LoadAllCities.class), null, null);
    }
}
