/*
 * Looks up ProfileRepository in Koin for AlraBexServicePresenter's profileDependency$delegate,
 * which is built with the presenter as KoinHolder. The lookup runs only when that Lazy is first
 * read.
 */
package ru.cybenia.app.presentation.service.alrabex;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.injection.AppComponent;
import app.injection.KoinHolder;
import profile.ProfileRepository;

    public final class ProfileRepositoryProvider extends Lambda implements Function0
    {
        public final KoinHolder koinHolder;

        public ProfileRepositoryProvider(KoinHolder holder)
        {
            super(0);
            this.koinHolder = holder;
        }

        @Override
        public final Object invoke()
        {
            KoinHolder holder = this.koinHolder;
            // AppComponent holders are served by getSettings(), and others by their Koin root
            // scope, with no qualifier or parameters.
            return (holder instanceof AppComponent ? ((AppComponent) holder).getSettings() : holder.getKoin()
                    .getScopeRegistry().getRootScope()).get(
                    Reflection.getOrCreateKotlinClass(ProfileRepository.class),
                    null, null);
        }
    }
