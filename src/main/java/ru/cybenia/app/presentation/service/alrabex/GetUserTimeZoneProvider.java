/*
 * Resolves GetUserTimeZone from Koin for AlraBexServicePresenter's getUserTimeZone, with the
 * presenter supplied as the KoinHolder at construction.
 */
package ru.cybenia.app.presentation.service.alrabex;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.injection.AppComponent;
import app.injection.KoinHolder;
import app.timezone.GetUserTimeZone;

    /**
     * Lazy factory that resolves GetUserTimeZone for userTimeZone$delegate. It runs at most
     * once under SYNCHRONIZED mode.
     */
    public final class GetUserTimeZoneProvider extends Lambda implements Function0
    {
        public final KoinHolder koinHolder;

        public GetUserTimeZoneProvider(KoinHolder holder)
        {
            super(0);
            this.koinHolder = holder;
        }

        @Override
        public final Object invoke()
        {
            KoinHolder holder = this.koinHolder;
            // The lookup scope depends on the holder: getSettings() for an AppComponent, otherwise
            // the root scope of the holder's Koin registry. The class alone selects the
            // definition.
            return (holder instanceof AppComponent ? ((AppComponent) holder).getSettings() : holder.getKoin()
                    .getScopeRegistry().getRootScope()).get(
                    Reflection.getOrCreateKotlinClass(GetUserTimeZone.class),
                    null, null);
        }
    }
