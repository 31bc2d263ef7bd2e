/*
 * A zero-argument function that resolves an EventBus from Koin for the holder it was built with.
 * FileChooserPresenter wraps it in a synchronized Lazy, so the lookup runs on the first getValue
 * and the result is reused after that.
 */
package ru.cybenia.app.presentation.trips.details.files;

import app.events.EventBus;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

public final class FileChooserEventBusProvider extends Lambda implements Function0 {
    public final KoinComponent $koinHolder;

    public FileChooserEventBusProvider(KoinComponent koinHolder) {
        // The arity of 0 matches Function0, so invoke takes no arguments.
        super(0);
        this.$koinHolder = koinHolder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        KoinComponent koinHolder = this.$koinHolder;
        // Uses the component's own scope when it has one, otherwise the root scope.
        return (koinHolder instanceof KoinScopeComponent ? ((KoinScopeComponent) koinHolder).getScope() : koinHolder.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(EventBus.class), null, null);
    }
}
