/*
 * Koin lookup for PrefsWrapper behind TripRequestPresenter's locationService lazy. The lookup
 * waits for the lazy's first getValue(), and its result is kept from then on.
 */
package ru.cybenia.app.presentation.desktop.request;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

import prefs.PrefsWrapper;

public final class TripRequestPresenterLocationServiceResolver extends Lambda implements Function0 {
    /**
     * The presenter that owns the lazy. Its scope, or the root scope, is searched.
     */
    public final KoinComponent koinHolder;

    // Resolves from the component's own scope when it has one, otherwise from the root scope.
    @Override
    public final Object invoke() {
        KoinComponent $this$inject$iv = this.koinHolder;
        // Null qualifier and null parameters select the plain PrefsWrapper definition. A missing
        // one makes get throw.
        return ($this$inject$iv instanceof KoinScopeComponent ? ((KoinScopeComponent) $this$inject$iv).getScope() : $this$inject$iv.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(PrefsWrapper.class), null, null);
    }

    public TripRequestPresenterLocationServiceResolver(KoinComponent koinHolder) {
        super(0);
        this.koinHolder = koinHolder;
    }
}
