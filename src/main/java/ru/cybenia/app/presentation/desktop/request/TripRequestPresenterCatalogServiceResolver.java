/*
 * Koin lookup for RefreshDesktopUseCase behind TripRequestPresenter's catalogService lazy. invoke
 * runs only on that lazy's first getValue(), and the lazy caches the result for later reads.
 */
package ru.cybenia.app.presentation.desktop.request;

import app.desktop.RefreshDesktopUseCase;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

public final class TripRequestPresenterCatalogServiceResolver extends Lambda implements Function0 {
    /**
     * The presenter that created this resolver. Its scope, or the root scope, is searched.
     */
    public final KoinComponent koinHolder;

    // Resolves from the component's own scope when it has one, otherwise from the root scope.
    @Override
    public final Object invoke() {
        KoinComponent $this$inject$iv = this.koinHolder;
        // Null qualifier and parameters select the unqualified definition. If none exists, get
        // throws.
        return ($this$inject$iv instanceof KoinScopeComponent ? ((KoinScopeComponent) $this$inject$iv).getScope() : $this$inject$iv.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(RefreshDesktopUseCase.class), null, null);
    }

    public TripRequestPresenterCatalogServiceResolver(KoinComponent koinHolder) {
        super(0);
        this.koinHolder = koinHolder;
    }
}
