/*
 * Fetches TicketUseCase from Koin for AlraBexServicePresenter. getTicketUseCase returns the Lazy
 * around this provider, so the fetch waits until a caller reads the value.
 */
package ru.cybenia.app.presentation.service.alrabex;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.injection.AppComponent;
import app.injection.KoinHolder;
import app.trip.TicketUseCase;

    /**
     * Lazy factory that resolves TicketUseCase for ticketUseCase$delegate. It is invoked at
     * most once, on first read.
     */
    public final class TicketUseCaseProvider extends Lambda implements Function0
    {
        public final KoinHolder koinHolder;

        public TicketUseCaseProvider(KoinHolder holder)
        {
            super(0);
            this.koinHolder = holder;
        }

        @Override
        public final Object invoke()
        {
            KoinHolder holder = this.koinHolder;
            // Uses getSettings() when the holder is an AppComponent and the Koin root scope
            // otherwise, with no qualifier or parameters.
            return (holder instanceof AppComponent ? ((AppComponent) holder).getSettings() : holder.getKoin()
                    .getScopeRegistry().getRootScope()).get(
                    Reflection.getOrCreateKotlinClass(TicketUseCase.class),
                    null, null);
        }
    }
