/*
 * Supplies an EventBus from Koin as a zero-argument function, which TrainDetailedFilterPresenter
 * uses as the initializer of its synchronized lazy service; the component given to the constructor
 * decides which Koin scope answers the lookup.
 */
package ru.cybenia.app.presentation.variant.train.filter;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinScopeComponent;

import app.events.EventBus;

public final class EventBusProvider
extends Lambda implements Function0 {

    public final org.koin.core.component.KoinComponent koinHolder;

    public EventBusProvider(org.koin.core.component.KoinComponent component) {
        // Arity 0 matches Function0, so invoke takes no arguments.
        super(0);
        koinHolder = component;
    }

    // Resolves from the component's own scope when it has one, otherwise from the root scope
    @Override
    public final Object invoke() {
        org.koin.core.component.KoinComponent localKoinHolder = koinHolder;
        // The two nulls mean no qualifier and no parameters, so the lookup is by type alone; a
        // scope with no EventBus definition makes it fail.
        return (localKoinHolder instanceof KoinScopeComponent
                ? ((KoinScopeComponent) localKoinHolder).getScope()
                : localKoinHolder.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(EventBus.class), null, null);
    }
}
