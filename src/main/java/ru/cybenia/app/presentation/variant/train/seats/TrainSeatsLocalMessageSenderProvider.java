/*
 * Supplies a SystemMessageSender from Koin as a zero-argument function; TrainSeatsLocalPresenter
 * wraps it in a synchronized lazy value, so the lookup runs on the first getService call.
 */
package ru.cybenia.app.presentation.variant.train.seats;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinScopeComponent;

import message.SystemMessageSender;

public final class TrainSeatsLocalMessageSenderProvider
extends Lambda implements Function0 {

    // Resolves from the component's own scope when it has one, otherwise from the root scope
    @Override
    public final Object invoke() {
        org.koin.core.component.KoinComponent localKoinHolder = koinHolder;
        // The lookup is by type alone, with no qualifier or parameters; a scope that has no
        // SystemMessageSender definition makes it fail.
        return (localKoinHolder instanceof KoinScopeComponent
                ? ((KoinScopeComponent) localKoinHolder).getScope()
                : localKoinHolder.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(SystemMessageSender.class), null, null);
    }

    public TrainSeatsLocalMessageSenderProvider(org.koin.core.component.KoinComponent component) {
        super(0);
        koinHolder = component;
    }

    public final org.koin.core.component.KoinComponent koinHolder;
}
