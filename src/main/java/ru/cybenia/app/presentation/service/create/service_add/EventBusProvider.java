/*
 * Resolves the EventBus from Koin for ServiceAddPresenter's secondDependency$delegate. The
 * presenter passes itself as the KoinHolder, and the lookup waits for the Lazy's first read.
 */
package ru.cybenia.app.presentation.service.create.service_add;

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
            // getSettings() serves AppComponent holders, and every other holder is served by its
            // Koin root scope.
            return (holder instanceof AppComponent ? ((AppComponent) holder).getSettings() : holder.getKoin()
                    .getScopeRegistry().getRootScope()).get(
                    Reflection.getOrCreateKotlinClass(EventBus.class),
                    null, null);
        }
    }
