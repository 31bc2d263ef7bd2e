/*
 * Looks up PurchaseServiceUseCase in Koin for AlraBexServicePresenter. getPurchaseServiceUseCase
 * hands out the wrapping Lazy unresolved, so this lookup runs when a caller first reads its value.
 */
package ru.cybenia.app.presentation.service.alrabex;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.injection.AppComponent;
import app.injection.KoinHolder;
import transfer2.PurchaseServiceUseCase;

    /**
     * Lazy factory that resolves PurchaseServiceUseCase for purchaseServiceUseCase$delegate. It runs at
     * most once under SYNCHRONIZED mode.
     */
    public final class PurchaseServiceUseCaseProvider extends Lambda implements Function0
    {
        public final KoinHolder koinHolder;

        public PurchaseServiceUseCaseProvider(KoinHolder holder)
        {
            super(0);
            this.koinHolder = holder;
        }

        @Override
        public final Object invoke()
        {
            KoinHolder holder = this.koinHolder;
            // AppComponent holders resolve through getSettings(), and other holders through their
            // Koin root scope, with no qualifier or parameters.
            return (holder instanceof AppComponent ? ((AppComponent) holder).getSettings() : holder.getKoin()
                    .getScopeRegistry().getRootScope()).get(
                    Reflection.getOrCreateKotlinClass(PurchaseServiceUseCase.class),
                    null, null);
        }
    }
