/*
 * Looks up RepositoryLabelProvider in Koin for TaxiServicePresenter, whose dependency$delegate and
 * labelProvider share the one Lazy built around this lookup.
 */
package ru.cybenia.app.presentation.service.taxi;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.injection.AppComponent;
import app.injection.KoinHolder;
import app.repository.RepositoryLabelProvider;

    public final class RepositoryLabelProviderLookup extends Lambda implements Function0
    {
        public final KoinHolder koinHolder;

        public RepositoryLabelProviderLookup(KoinHolder holder)
        {
            super(0);
            this.koinHolder = holder;
        }

        @Override
        public final Object invoke()
        {
            KoinHolder holder = this.koinHolder;
            // AppComponent holders answer via getSettings(), and other holders via the root scope
            // of their Koin registry, by class alone.
            return (holder instanceof AppComponent ? ((AppComponent) holder).getSettings() : holder.getKoin()
                    .getScopeRegistry().getRootScope()).get(
                    Reflection.getOrCreateKotlinClass(RepositoryLabelProvider.class),
                    null, null);
        }
    }
