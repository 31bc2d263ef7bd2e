package ru.cybenia.app.presentation.trips.details.trip_expenses;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

import app.error.ErrorReporter;

import org.koin.core.component.KoinScopeComponent;

/**
 * Supplies the ErrorReporter behind paymentService$delegate. The holder is the presenter, so
 * lookup uses the presenter's own scope when it has one.
 */
public final class PaymentServiceProvider extends Lambda implements Function0 {
    public final zg.a_2 $this_inject;

    public PaymentServiceProvider(zg.a_2 koinHolder) {
        super(0);
        this.$this_inject = koinHolder;
    }

    // Resolves from the holder's own scope if it has one, otherwise from the root scope.
    @Override
    public final Object invoke() {
        zg.a_2 koinHolder = this.$this_inject;
        return (koinHolder instanceof KoinScopeComponent ? ((KoinScopeComponent) koinHolder).j2() : koinHolder.R4().a.d).a(Reflection.getOrCreateKotlinClass(ErrorReporter.class), null, null);
    }
}
