/*
 * A no-argument function that resolves a Repository from the Koin scope of the given
 * ComponentCallbacks. Nothing is cached here, so the lookup runs again on each invoke.
 */
package ru.cybenia.app.ui;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

import repo.Repository;

public final class RepositoryProvider extends Lambda implements Function0 {
    public final ComponentCallbacks callbacks;

    @Override
    public final Object invoke() {
        // The two nulls mean no qualifier and no definition parameters are passed to Koin's get.
        return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.callbacks).get(Reflection.getOrCreateKotlinClass(Repository.class), null, null);
    }

    public RepositoryProvider(ComponentCallbacks componentCallbacks) {
        super(0);
        this.callbacks = componentCallbacks;
    }
}
