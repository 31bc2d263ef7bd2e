package ru.cybenia.app.ui;

import android.content.Context;

import kotlin.jvm.functions.Function0;

import c5.l_2;

import kotlin.jvm.internal.Lambda;

import ea.c_2;

import com.google.android.play.core.appupdate.AppUpdateManager;
import app.update.d_2;

public final class ServiceCreator extends Lambda implements Function0 {

    public final AppActivity activity;

    @Override
    public final Object invoke() {
        Context context = this.activity;
        l_2 component;
        // Lazily creates the shared component once, using the application context when available
        synchronized (d_2.class) {
            // The null check and assignment sit under the class lock, so concurrent callers share
            // one instance instead of each creating one.
            if (d_2.a == null) {
                Context applicationContext = context.getApplicationContext();
                c_2 contextWrapper = new c_2(applicationContext != null ? applicationContext : context);
                d_2.a = new l_2(contextWrapper);
            }
            component = d_2.a;
        }
        // The component is captured under the lock, but this lookup runs after the lock is
        // released.
        return (AppUpdateManager) ((r7.c_2) component.w).zza();
    }

    public ServiceCreator(AppActivity appActivity) {
        super(0);
        this.activity = appActivity;
    }
}
