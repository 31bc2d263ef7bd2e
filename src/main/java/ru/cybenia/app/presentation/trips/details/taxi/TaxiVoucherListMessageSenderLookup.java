/*
 * A zero-argument function that resolves a SystemMessageSender from Koin. TaxiVoucherListPresenter
 * holds it in notifierLazy, so the lookup runs the first time showMessage is called and the sender
 * is reused after that.
 */
package ru.cybenia.app.presentation.trips.details.taxi;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import message.SystemMessageSender;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

public final class TaxiVoucherListMessageSenderLookup extends Lambda implements Function0 {
    public final KoinComponent $koinHolder;

    public TaxiVoucherListMessageSenderLookup(KoinComponent koinHolder) {
        super(0);
        this.$koinHolder = koinHolder;
    }

    /**
     * Returns Object, so showMessage casts the result to SystemMessageSender before calling alert.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        KoinComponent koinHolder = this.$koinHolder;
        // Uses the component's own scope when it has one, otherwise the root scope.
        return (koinHolder instanceof KoinScopeComponent ? ((KoinScopeComponent) koinHolder).getScope() : koinHolder.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(SystemMessageSender.class), null, null);
    }
}
