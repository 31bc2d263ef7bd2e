package ru.cybenia.app.device.service;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.notification2.NotificationChannels;

import t2.a_2;

/**
 * Получение NotificationChannels из контейнера зависимостей
 */
public final class ResolveChannel extends Lambda implements Function0 {
    public final ComponentCallbacks owner;

    /**
     * The lookup is deferred to invoke time, using the stored owner. Lambda arity 0 matches
     * Function0.
     */
    @Override
    public final Object invoke() {
        return a_2.n(this.owner).a(Reflection.getOrCreateKotlinClass(NotificationChannels.class), null, null);
    }

    public ResolveChannel(ComponentCallbacks componentCallbacks) {
        super(0);
        this.owner = componentCallbacks;
    }
}
