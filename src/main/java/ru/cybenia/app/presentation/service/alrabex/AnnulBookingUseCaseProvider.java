/*
 * Resolves AnnulBookingUseCase from Koin when AlraBexServicePresenter first reads
 * annulBookingUseCase$delegate. The presenter constructs this provider with itself as the
 * KoinHolder.
 */
package ru.cybenia.app.presentation.service.alrabex;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.domain.hotel.AnnulBookingUseCase;
import app.injection.AppComponent;
import app.injection.KoinHolder;

    /**
     * Lazy factory that resolves AnnulBookingUseCase for annulBookingUseCase$delegate. SYNCHRONIZED
     * mode makes it run at most once.
     */
    public final class AnnulBookingUseCaseProvider extends Lambda implements Function0
    {
        public final KoinHolder koinHolder;

        public AnnulBookingUseCaseProvider(KoinHolder holder)
        {
            super(0);
            this.koinHolder = holder;
        }

        @Override
        public final Object invoke()
        {
            KoinHolder holder = this.koinHolder;
            // An AppComponent holder is queried through its getSettings() scope, and any other
            // holder through its Koin root scope. No qualifier or parameters are passed.
            return (holder instanceof AppComponent ? ((AppComponent) holder).getSettings() : holder.getKoin()
                    .getScopeRegistry().getRootScope()).get(
                    Reflection.getOrCreateKotlinClass(AnnulBookingUseCase.class),
                    null, null);
        }
    }
