package ru.cybenia.app.device.service;

import ag.c_2;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.notification2.NotificationChannels;

import app.task.a2_2;

import app.notification.NotificationCancelFlow;
import app.notification.NotificationFlow;

import observers.ObserveNotifications;
import app.notification3.ShowNotificationObserver;

import oc.Lazy;
import oc.LazyThreadSafetyMode;

import t2.a_2;

import uf.c1_2;
import uf.h1_2;
import uf.k0_2;
import uf.p_2;

import util.heap.e_2;
import util.heap.n_2;

/**
 * Сервис обработки уведомлений
 */
public final class NotificationService extends Service {
    /**
     * Resolved on first access. SYNCHRONIZED mode runs each resolver at most once, even if several
     * threads read the field at the same time.
     */
    public final Lazy<NotificationFlow> repository;
    public final Lazy<NotificationCancelFlow> settings;
    public final Lazy<NotificationChannels> channel;
    public final c1_2 job;
    public final e_2 scope;

    public NotificationService() {
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
        this.repository = oc.e_2.b(mode, new ResolveRepository(this));
        this.settings = oc.e_2.b(mode, new ResolveSettings(this));
        this.channel = oc.e_2.b(mode, new ResolveChannel(this));
        /*задача, отменяемая при уничтожении сервиса*/
        p_2 supervisor = a_2.a();
        this.job = (c1_2) supervisor;
        c_2 scheduler = k0_2.a;
        h1_2 dispatcher = n_2.a;
        this.scope = (e_2) a2_2.d(sc.f_2.a_2.a_3.c(dispatcher, supervisor));
    }

    /**
     * Returning null means clients cannot bind; the service is only started.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * START_STICKY asks the system to recreate the service after it is killed. The intent may then
     * be null, and it is not read here.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    /**
     * Both observers are launched here rather than in onStartCommand, so repeated start commands
     * do not launch them again.
     */
    @Override
    public void onCreate() {
        super.onCreate();

        a2_2.G(scope, null, null, new ShowNotificationObserver(this, null), 3);

        a2_2.G(scope, null, null, new ObserveNotifications(this, null), 3);
    }

    /**
     * This is the same call as in onTaskRemoved, made before super.onDestroy().
     */
    @Override
    public void onDestroy() {
        this.job.f(null);
        super.onDestroy();
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        this.job.f(null);
        super.onTaskRemoved(rootIntent);
    }
}
