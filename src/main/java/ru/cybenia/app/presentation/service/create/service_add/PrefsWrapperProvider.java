/*
 * Resolves PrefsWrapper from Koin for ServiceAddPresenter's firstDependency$delegate, with the
 * presenter as the KoinHolder. Nothing is looked up until that Lazy is first read.
 */
package ru.cybenia.app.presentation.service.create.service_add;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import prefs.PrefsWrapper;
import app.injection.AppComponent;
import app.injection.KoinHolder;

    public final class PrefsWrapperProvider extends Lambda implements Function0
    {
        public final KoinHolder koinHolder;

        public PrefsWrapperProvider(KoinHolder holder)
        {
            super(0);
            this.koinHolder = holder;
        }

        @Override
        public final Object invoke()
        {
            KoinHolder holder = this.koinHolder;
            // An AppComponent holder resolves through getSettings(), and other holders through
            // their Koin root scope, with no qualifier or parameters.
            return (holder instanceof AppComponent ? ((AppComponent) holder).getSettings() : holder.getKoin()
                    .getScopeRegistry().getRootScope()).get(
                    Reflection.getOrCreateKotlinClass(PrefsWrapper.class),
                    null, null);
        }
    }
