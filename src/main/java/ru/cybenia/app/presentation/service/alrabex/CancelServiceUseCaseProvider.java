/*
 * Looks up CancelServiceUseCase in Koin for AlraBexServicePresenter, which creates this provider
 * with itself as the KoinHolder and reaches the result through getCancelServiceUseCase.
 */
package ru.cybenia.app.presentation.service.alrabex;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.injection.AppComponent;
import app.injection.KoinHolder;
import transfer2.CancelServiceUseCase;

    /**
     * Lazy factory that resolves CancelServiceUseCase for cancelServiceUseCase$delegate. It is invoked
     * at most once, on first read.
     */
    public final class CancelServiceUseCaseProvider extends Lambda implements Function0
    {
        public final KoinHolder koinHolder;

        public CancelServiceUseCaseProvider(KoinHolder holder)
        {
            super(0);
            this.koinHolder = holder;
        }

        @Override
        public final Object invoke()
        {
            KoinHolder holder = this.koinHolder;
            // AppComponent holders use their getSettings() scope, and other holders fall back to
            // the root scope of their Koin registry. The lookup is keyed by Kotlin class alone.
            return (holder instanceof AppComponent ? ((AppComponent) holder).getSettings() : holder.getKoin()
                    .getScopeRegistry().getRootScope()).get(
                    Reflection.getOrCreateKotlinClass(CancelServiceUseCase.class),
                    null, null);
        }
    }
