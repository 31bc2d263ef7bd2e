/*
 * Koin lookup for AppRouter behind AppPresenter's coordinator lazy. It runs only on that lazy's
 * first getValue(), and the lazy caches the result.
 */
package ru.cybenia.app.presentation.app;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

import app.navigation4.AppRouter;

public final class AppPresenterCoordinatorResolver extends Lambda implements Function0 {
    /**
     * The presenter that owns the lazy. Its scope, or the root scope, is searched.
     */
    public final KoinComponent $this_resolve;

    // Resolves from the component's own scope when it has one, otherwise from the root scope.
    @Override
    public final Object invoke() {
        KoinComponent $this$inject$iv = this.$this_resolve;
        // Null qualifier and parameters select the unqualified AppRouter definition. If none
        // exists, get throws.
        return ($this$inject$iv instanceof KoinScopeComponent ? ((KoinScopeComponent) $this$inject$iv).getScope() : $this$inject$iv.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(AppRouter.class), null, null);
    }

    public AppPresenterCoordinatorResolver(KoinComponent $receiver) {
        super(0);
        this.$this_resolve = $receiver;
    }
}
