/*
 * Resolves WeldaNiaUseCase from Koin for AlraBexServicePresenter, which builds this provider with
 * itself as the KoinHolder and reads the result through getWeldaNiaUseCase.
 */
package ru.cybenia.app.presentation.service.alrabex;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.injection.AppComponent;
import app.injection.KoinHolder;
import app.trip.WeldaNiaUseCase;

    /**
     * Lazy factory that resolves WeldaNiaUseCase for weldaNiaUseCase$delegate. SYNCHRONIZED mode
     * makes it run at most once.
     */
    public final class WeldaNiaUseCaseProvider extends Lambda implements Function0
    {
        public final KoinHolder koinHolder;

        public WeldaNiaUseCaseProvider(KoinHolder holder)
        {
            super(0);
            this.koinHolder = holder;
        }

        @Override
        public final Object invoke()
        {
            KoinHolder holder = this.koinHolder;
            // An AppComponent holder is queried via getSettings(), and any other holder via the
            // root scope of its Koin registry, by class only.
            return (holder instanceof AppComponent ? ((AppComponent) holder).getSettings() : holder.getKoin()
                    .getScopeRegistry().getRootScope()).get(
                    Reflection.getOrCreateKotlinClass(WeldaNiaUseCase.class),
                    null, null);
        }
    }
