/*
 * Supplies the NotificationCancelFlow instance for a lazy field of NotificationService. The lazy
 * holder calls invoke on first access, and invoke asks the Koin container, reached through the
 * owning component, for that type.
 */
package ru.cybenia.app.device.service;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.notification.NotificationCancelFlow;

import org.koin.android.ext.android.ComponentCallbackExtKt;

/**
 * Получение NotificationCancelFlow из контейнера зависимостей
 */
public final class ResolveSettings extends Lambda implements Function0 {
    public final ComponentCallbacks owner;

    @Override
    public final Object invoke() {
        // A null qualifier and null parameters request the default definition registered for the
        // type.
        return ComponentCallbackExtKt.getKoin(this.owner).get(Reflection.getOrCreateKotlinClass(NotificationCancelFlow.class), null, null);
    }

    public ResolveSettings(ComponentCallbacks componentCallbacks) {
        super(0);
        this.owner = componentCallbacks;
    }
}
