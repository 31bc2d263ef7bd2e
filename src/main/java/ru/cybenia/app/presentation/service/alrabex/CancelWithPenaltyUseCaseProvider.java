/*
 * Resolves AlraBexServiceCancelWithPenaltyUseCase from Koin for AlraBexServicePresenter, which
 * passes itself as the KoinHolder. getCancelWithPenaltyUseCase reads the result through the Lazy.
 */
package ru.cybenia.app.presentation.service.alrabex;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.injection.AppComponent;
import app.injection.KoinHolder;
import app.trip.AlraBexServiceCancelWithPenaltyUseCase;

    /**
     * Lazy factory that resolves AlraBexServiceCancelWithPenaltyUseCase for
     * cancelWithPenaltyUseCase$delegate. SYNCHRONIZED mode makes it run at most once.
     */
    public final class CancelWithPenaltyUseCaseProvider extends Lambda implements Function0
    {
        public final KoinHolder koinHolder;

        public CancelWithPenaltyUseCaseProvider(KoinHolder holder)
        {
            super(0);
            this.koinHolder = holder;
        }

        @Override
        public final Object invoke()
        {
            KoinHolder holder = this.koinHolder;
            // If the holder is an AppComponent, the lookup goes through getSettings(); otherwise
            // it uses the Koin root scope. The class is the only key, since qualifier and
            // parameters are null.
            return (holder instanceof AppComponent ? ((AppComponent) holder).getSettings() : holder.getKoin()
                    .getScopeRegistry().getRootScope()).get(
                    Reflection.getOrCreateKotlinClass(AlraBexServiceCancelWithPenaltyUseCase.class),
                    null, null);
        }
    }
