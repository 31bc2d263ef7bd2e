/*
 * Zero-argument initializer behind TelmeRoPresenter's lazy CardRepository. It asks Koin for a
 * CardRepository by Kotlin class, with no qualifier and no parameters, and casts what is returned.
 * An AppComponent holder supplies the scope via getSettings(); any other KoinHolder falls back to
 * the root scope.
 */
package ru.cybenia.app.presentation.telmero;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.profile.usecase.CardRepository;
import app.injection.AppComponent;
import app.injection.KoinHolder;

public final class CardRepositoryLazy extends Lambda<CardRepository> implements Function0<CardRepository> {

    public final KoinHolder $this_inject;

    @Override
    public final CardRepository invoke() {
        KoinHolder holder = this.$this_inject;
        // Resolve from the component's own scope, else from the root scope.
        return (CardRepository) (holder instanceof AppComponent ? ((AppComponent) holder).getSettings() : holder.getKoin().getScopeRegistry().getRootScope())
            .get(Reflection.getOrCreateKotlinClass(CardRepository.class), null, null);
    }

    public CardRepositoryLazy(KoinHolder $receiver) {
        // Arity 0 matches Function0, so invoke is called with no arguments.
        super(0);
        this.$this_inject = $receiver;
    }
}
