/*
 * Looks up the EventBus in Koin for AlraBexServicePresenter's eventBus$delegate, with the
 * presenter as KoinHolder. Because of the wrapping Lazy, the lookup runs on the first getEventBus
 * call.
 */
package ru.cybenia.app.presentation.service.alrabex;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.events.EventBus;
import app.injection.AppComponent;
import app.injection.KoinHolder;

    public final class EventBusProvider extends Lambda implements Function0
    {
        public final KoinHolder koinHolder;

        public EventBusProvider(KoinHolder holder)
        {
            super(0);
            this.koinHolder = holder;
        }

        @Override
        public final Object invoke()
        {
            KoinHolder holder = this.koinHolder;
            // AppComponent holders resolve through getSettings(), and other holders use their
            // registry's root scope.
            return (holder instanceof AppComponent ? ((AppComponent) holder).getSettings() : holder.getKoin()
                    .getScopeRegistry().getRootScope()).get(
                    Reflection.getOrCreateKotlinClass(EventBus.class),
                    null, null);
        }
    }
