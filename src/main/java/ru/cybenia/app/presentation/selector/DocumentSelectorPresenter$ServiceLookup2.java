/*
 * Resolves an ErrorReporter from Koin when invoked. Being a Function0, it lets the presenter
 * declare the reporter as a synchronized lazy and resolve it once, on first use.
 */
package ru.cybenia.app.presentation.selector;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.error.ErrorReporter;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

public final class DocumentSelectorPresenter$ServiceLookup2 extends Lambda implements Function0 {
    public final KoinComponent koinHolder;

    /**
     * Arity 0 is passed to Lambda because invoke takes no arguments.
     */
    public DocumentSelectorPresenter$ServiceLookup2(KoinComponent koinHolder) {
        super(0);
        this.koinHolder = koinHolder;
    }

    /**
     * Asks Koin for the ErrorReporter with no qualifier and no parameters, returning the plain
     * definition.
     */
    @Override
    public final Object invoke() {
        KoinComponent koinHolder2 = this.koinHolder;
        // Resolve from the component's own scope if it has one, otherwise from the root scope
        return (koinHolder2 instanceof KoinScopeComponent ? ((KoinScopeComponent) koinHolder2).getScope() : koinHolder2.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(ErrorReporter.class), null, null);
    }
}
