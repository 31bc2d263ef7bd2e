package ru.cybenia.app.presentation.acceptation.init;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

import usecase.allevo.InitiateAcceptationUseCase;

/**
 * Supplies AlleVoUseCase to InitAcceptationPresenter's sessionService lazy. The lookup waits
 * until that lazy's first getValue().
 */
public final class InitAcceptationPresenterSessionServiceResolver extends Lambda implements Function0 {
    public final KoinComponent $this_resolve;

    // Resolves from the component's own scope when it has one, otherwise from the root scope.
    @Override
    public final Object invoke() {
        KoinComponent $this$inject$iv = this.$this_resolve;
        // A null qualifier and null parameters select the unnamed AlleVoUseCase definition.
        return ($this$inject$iv instanceof KoinScopeComponent ? ((KoinScopeComponent) $this$inject$iv).getScope() : $this$inject$iv.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(InitiateAcceptationUseCase.class), null, null);
    }

    public InitAcceptationPresenterSessionServiceResolver(KoinComponent $receiver) {
        // Arity 0 matches Function0.
        super(0);
        this.$this_resolve = $receiver;
    }
}
