/*
 * Supplies the app's EventBus on demand as a zero-argument Kotlin function, which
 * BusSeatSelectorPresenter wraps in a synchronized lazy so the lookup runs at most once, on first
 * access to the bus.
 */
package ru.cybenia.app.presentation.variant.bus.selector;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.events.EventBus;
import app.injection.AppComponent;
import app.injection.KoinHolder;

public final class BusSeatSelectorLookup extends Lambda implements Function0 {
    public final KoinHolder koinHolder;

    // Resolves the event bus from the component's own scope, or from the root scope otherwise.
    @Override
    public final Object invoke() {
        return (koinHolder instanceof AppComponent ? ((AppComponent) koinHolder).getSettings() : koinHolder.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(EventBus.class), null, null);
    }

    public BusSeatSelectorLookup(KoinHolder koinHolder) {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
        this.koinHolder = koinHolder;
    }
}
