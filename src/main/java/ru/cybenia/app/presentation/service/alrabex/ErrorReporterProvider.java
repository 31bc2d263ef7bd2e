/*
 * Fetches the ErrorReporter from Koin for AlraBexServicePresenter. Both the static and the
 * instance getErrorReporter read it through errorReporter$delegate.
 */
package ru.cybenia.app.presentation.service.alrabex;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.error.ErrorReporter;
import app.injection.AppComponent;
import app.injection.KoinHolder;

    /**
     * Lazy factory for the ErrorReporter stored in errorReporter$delegate. SYNCHRONIZED mode makes
     * it run at most once.
     */
    public final class ErrorReporterProvider extends Lambda implements Function0
    {
        public final KoinHolder koinHolder;

        public ErrorReporterProvider(KoinHolder holder)
        {
            super(0);
            this.koinHolder = holder;
        }

        @Override
        public final Object invoke()
        {
            KoinHolder holder = this.koinHolder;
            // AppComponent holders answer through getSettings(), and any other KoinHolder answers
            // through its registry's root scope, with no qualifier or parameters.
            return (holder instanceof AppComponent ? ((AppComponent) holder).getSettings() : holder.getKoin()
                    .getScopeRegistry().getRootScope()).get(
                    Reflection.getOrCreateKotlinClass(ErrorReporter.class),
                    null, null);
        }
    }
