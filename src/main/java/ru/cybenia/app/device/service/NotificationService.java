/*
 * Runs as an Android service that, once created, launches two coroutines built from
 * ShowNotificationObserver and ObserveNotifications, each given this service. Both run in one
 * scope on the main dispatcher under a supervisor job. onDestroy and onTaskRemoved cancel that
 * job, which stops both coroutines together. Three dependencies are held as lazy values that the
 * container resolves on first access.
 */
package ru.cybenia.app.device.service;

import kotlin.LazyKt;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.scheduling.DefaultScheduler;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.notification2.NotificationChannels;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;

import app.notification.NotificationCancelFlow;
import app.notification.NotificationFlow;

import observers.ObserveNotifications;
import app.notification3.ShowNotificationObserver;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import kotlinx.coroutines.SupervisorKt;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CompletableJob;

import kotlinx.coroutines.internal.ContextScope;
import kotlinx.coroutines.internal.MainDispatcherLoader;

/**
 * Сервис обработки уведомлений
 */
public final class NotificationService extends Service {
    public final Lazy<NotificationFlow> repository;
    public final Lazy<NotificationCancelFlow> settings;
    public final Lazy<NotificationChannels> channel;
    public final Job job;
    public final ContextScope scope;

    public NotificationService() {
        // SYNCHRONIZED mode makes concurrent first reads share one initialization; later reads
        // return the stored instance.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
        this.repository = LazyKt.lazy(mode, new ResolveRepository(this));
        this.settings = LazyKt.lazy(mode, new ResolveSettings(this));
        this.channel = LazyKt.lazy(mode, new ResolveChannel(this));
        /*задача, отменяемая при уничтожении сервиса*/
        CompletableJob supervisor = SupervisorKt.SupervisorJob(null);
        this.job = (Job) supervisor;
        DefaultScheduler scheduler = (DefaultScheduler) Dispatchers.getDefault();
        MainCoroutineDispatcher dispatcher = Dispatchers.getMain();
        // The scope runs on the main thread, and its parent is a supervisor, so a failure in one
        // launched coroutine does not cancel the other.
        this.scope = (ContextScope) CoroutineScopeKt.CoroutineScope(dispatcher.plus(supervisor));
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null refuses binding, so the service can only be started.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed, which runs
        // onCreate again and relaunches both coroutines.
        return START_STICKY;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ShowNotificationObserver(this, null));

        BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ObserveNotifications(this, null));
    }

    @Override
    public void onDestroy() {
        this.job.cancel((java.util.concurrent.CancellationException) null);
        super.onDestroy();
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // Cancelling here as well as in onDestroy stops the coroutines when the app's task is
        // removed; cancelling an already cancelled job has no effect.
        this.job.cancel((java.util.concurrent.CancellationException) null);
        super.onTaskRemoved(rootIntent);
    }
}
