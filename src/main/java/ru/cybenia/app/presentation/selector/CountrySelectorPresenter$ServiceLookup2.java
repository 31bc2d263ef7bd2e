package ru.cybenia.app.presentation.selector;

import bd.Function0;

import cd.Lambda;
import cd.Reflection;

import app.error.ErrorReporter;

import app.injection.a_2;
import app.injection.b_2;

/**
 * Initializer for the errorReporter Lazy. It runs at most once, on first read, and gets
 * ErrorReporter by its class.
 */
public final class CountrySelectorPresenter$ServiceLookup2 extends Lambda implements Function0 {
    public final a_2 koinHolder;

    public CountrySelectorPresenter$ServiceLookup2(a_2 koinHolder) {
        super(0);
        this.koinHolder = koinHolder;
    }

    /**
     * Both extra lookup arguments are null, so only the class selects the instance.
     */
    @Override
    public final Object invoke() {
        a_2 koinHolder2 = this.koinHolder;
        // Resolve from the component's own scope if it has one, otherwise from the root scope
        return (koinHolder2 instanceof b_2 ? ((b_2) koinHolder2).j2() : koinHolder2.R4().a.d).a(Reflection.getOrCreateKotlinClass(ErrorReporter.class), null, null);
    }
}
