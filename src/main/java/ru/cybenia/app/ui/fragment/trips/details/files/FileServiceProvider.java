/*
 * Supplies the FileManager behind the fragment's lazy property. The fragment passes itself as the
 * ComponentCallbacks, and invoke fetches the FileManager from the Koin scope tied to that
 * component, with no qualifier and no parameters. Because the lazy holder runs this once, later
 * reads reuse the same instance.
 */
package ru.cybenia.app.ui.fragment.trips.details.files;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.notification2.FileManager;

// Resolves the file manager from the dependency container
public final class FileServiceProvider extends Lambda implements Function0 {
    public final ComponentCallbacks callbacks;

    public FileServiceProvider(ComponentCallbacks componentCallbacks) {
        super(0);
        this.callbacks = componentCallbacks;
    }

    @Override
    public final Object invoke() {
        return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(callbacks).get(Reflection.getOrCreateKotlinClass(FileManager.class), null, null);
    }
}
