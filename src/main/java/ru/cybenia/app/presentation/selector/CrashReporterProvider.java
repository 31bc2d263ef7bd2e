/*
 * Resolves a CrashReporter from Koin when invoked. EmployeeSelectorPresenter passes itself as the
 * component and keeps this lambda in a synchronized lazy, so the lookup happens on first access of
 * crashReporter rather than when the presenter is constructed.
 */
package ru.cybenia.app.presentation.selector;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

import usecases.CrashReporter;

public final class CrashReporterProvider extends Lambda<Object> implements Function0<Object> {
    public final KoinComponent $this_inject;

    public CrashReporterProvider(KoinComponent koinComponent) {
        super(0);
        this.$this_inject = koinComponent;
    }

    @Override
    public final Object invoke() {
        KoinComponent koinComponent = this.$this_inject;
        // A KoinScopeComponent is served from its own scope, and any other component from the root
        // scope. Qualifier and parameters are both null, so the default definition for the type is
        // returned, and Koin throws if none is registered.
        return (koinComponent instanceof KoinScopeComponent ? ((KoinScopeComponent) koinComponent).getScope() : koinComponent.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(CrashReporter.class), null, null);
    }
}
