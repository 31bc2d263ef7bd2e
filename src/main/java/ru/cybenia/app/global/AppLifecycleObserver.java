/*
 * Starts the notification service on every resume of the observed lifecycle, using the context
 * given at construction; the stop and start handlers do nothing.
 */
package ru.cybenia.app.global;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import ru.cybenia.app.device.service.NotificationService;

public final class AppLifecycleObserver implements LifecycleObserver {
    public final Context context;

    public AppLifecycleObserver(Context context) {
        this.context = context;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public final void onEnterBackground() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onEnterForeground() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void onResume() {
        try {
            // startService throws IllegalStateException when the platform refuses a start from the
            // background. It is caught and ignored so resume dispatch goes on, and the next resume
            // tries again.
            context.startService(new Intent(context, NotificationService.class));
        } catch (IllegalStateException ise) {
        }
    }
}
