/*
 * Deferred lookup that resolves the EventBus from Koin for a given KoinHolder when first invoked.
 * PriceChangedBottomSheet wraps it in a lazy value.
 */
package app.dialogs;

import app.events.EventBus;
import app.injection.AppComponent;
import app.injection.KoinHolder;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class CurrencyServiceLazy
        extends Lambda
        implements Function0 {
    /**
     * Captured at construction. Nothing is resolved until invoke runs.
     */
    public final KoinHolder holder;

    @Override
    public final Object invoke() {
        KoinHolder koinHolder = holder;
        // Resolve from the holder's own scope if it has one, otherwise from the root scope
        return (koinHolder instanceof AppComponent ?
                ((AppComponent) koinHolder).getSettings() : koinHolder.getKoin().getScopeRegistry().getRootScope())
                .get(Reflection.getOrCreateKotlinClass(EventBus.class), null, null);
    }

    public CurrencyServiceLazy(KoinHolder holder) {
        // Arity 0, matching Function0.
        super(0);
        this.holder = holder;
    }
}
