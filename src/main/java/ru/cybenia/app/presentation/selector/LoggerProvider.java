/*
 * Resolves the ErrorReporter that EmployeeSelectorPresenter uses as its logger. onSearchError
 * reads the lazy holding this lambda, so the lookup runs on the first search error.
 */
package ru.cybenia.app.presentation.selector;

import app.error.ErrorReporter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

public final class LoggerProvider extends Lambda<Object> implements Function0<Object> {
    public final KoinComponent $this_inject;

    public LoggerProvider(KoinComponent koinComponent) {
        super(0);
        this.$this_inject = koinComponent;
    }

    @Override
    public final Object invoke() {
        KoinComponent koinComponent = this.$this_inject;
        // Uses the component's own scope when it is a KoinScopeComponent, otherwise the root
        // scope. Koin throws if no ErrorReporter definition exists.
        return (koinComponent instanceof KoinScopeComponent ? ((KoinScopeComponent) koinComponent).getScope() : koinComponent.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(ErrorReporter.class), null, null);
    }
}
