/*
 * Supplies the PhotoUtil behind the fragment's uploadServiceLazy property. The fragment passes
 * itself as ComponentCallbacks, and invoke fetches PhotoUtil from the Koin scope tied to that
 * component, with no qualifier and no parameters. The synchronized lazy holder calls it at most
 * once.
 */
package ru.cybenia.app.ui.fragment.trips.details.files;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.core2.PhotoUtil;

// Resolves the photo utility from the dependency container
public final class UploadServiceProvider extends Lambda implements Function0 {
    public final ComponentCallbacks callbacks;

    public UploadServiceProvider(ComponentCallbacks componentCallbacks) {
        super(0);
        this.callbacks = componentCallbacks;
    }

    @Override
    public final Object invoke() {
        return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(callbacks).get(Reflection.getOrCreateKotlinClass(PhotoUtil.class), null, null);
    }
}
