/*
 * Resolves SystemMessageSender from Koin for AlraBexServicePresenter, which constructs this
 * provider with itself as the KoinHolder. The first sendText call triggers the lookup.
 */
package ru.cybenia.app.presentation.service.alrabex;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.injection.AppComponent;
import app.injection.KoinHolder;
import message.SystemMessageSender;

    /**
     * Lazy factory that resolves SystemMessageSender for messageSender$delegate, which
     * sendText uses. It runs at most once.
     */
    public final class SystemMessageSenderProvider extends Lambda implements Function0
    {
        public final KoinHolder koinHolder;

        public SystemMessageSenderProvider(KoinHolder holder)
        {
            super(0);
            this.koinHolder = holder;
        }

        @Override
        public final Object invoke()
        {
            KoinHolder holder = this.koinHolder;
            // An AppComponent holder supplies the scope via getSettings(); otherwise the holder's
            // Koin root scope is used, keyed by class with no qualifier or parameters.
            return (holder instanceof AppComponent ? ((AppComponent) holder).getSettings() : holder.getKoin()
                    .getScopeRegistry().getRootScope()).get(
                    Reflection.getOrCreateKotlinClass(SystemMessageSender.class),
                    null, null);
        }
    }
