/*
 * Resolves a ProfileLoadUseCase from Koin on invoke. The presenter wraps it in a synchronized
 * lazy, so the use case is looked up the first time its value is read, not when the presenter is
 * built.
 */
package ru.cybenia.app.presentation.selector;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.profile.usecase.ProfileLoadUseCase;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

public final class DocumentSelectorPresenter$ServiceLookup extends Lambda implements Function0 {
    public final KoinComponent koinHolder;

    public DocumentSelectorPresenter$ServiceLookup(KoinComponent koinHolder) {
        super(0);
        // Only stored here; the lookup waits until invoke.
        this.koinHolder = koinHolder;
    }

    /**
     * Both null arguments mean no qualifier and no parameters, so the unqualified
     * ProfileLoadUseCase binding is returned.
     */
    @Override
    public final Object invoke() {
        KoinComponent koinHolder2 = this.koinHolder;
        // Resolve from the component's own scope if it has one, otherwise from the root scope
        return (koinHolder2 instanceof KoinScopeComponent ? ((KoinScopeComponent) koinHolder2).getScope() : koinHolder2.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(ProfileLoadUseCase.class), null, null);
    }
}
