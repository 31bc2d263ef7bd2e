/*
 * Process-wide runtime, created once through getInstance, that runs its work as RuntimeTask
 * objects on one background thread, so tasks run one at a time in the order they are posted. The
 * constructor prepares PassengerSelection, queues an InitTask and registers activity lifecycle
 * callbacks. logError records fatal errors in a flag and queues an ErrorTask for reported
 * non-fatal ones.
 */
package app.protobuf;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import app.api.RuntimeApi;
import app.common.PassengerSelection;
import app.task.AppResources;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class MeasurementRuntime
{
    public static volatile MeasurementRuntime instance;
    public final ExecutorService executor;
    public final RuntimeApi api;
    public final ArrayList listeners;
    public boolean hasFatalError;
    public volatile MeasurementInterface service;
    public int counter;

    public MeasurementRuntime(final Context context, final Bundle bundle) {
        this.hasFatalError = false;
        // The 60-second keep-alive also covers the core thread, so the single worker thread exits
        // when idle and a new one starts on the next post.
        final ThreadPoolExecutor threadPool = new ThreadPoolExecutor(1, 1, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), new WorkerThreadFactory());
        threadPool.allowCoreThreadTimeOut(true);
        this.executor = Executors.unconfigurableExecutorService(threadPool);
        this.api = new RuntimeApi(this);
        this.listeners = new ArrayList();
        // An IllegalStateException here is swallowed, so the InitTask is still queued.
        try {
            final AppResources resources = AppResources.of(context);
            PassengerSelection.initialize(context, resources);
        }
        catch (final IllegalStateException ex) {}
        this.post(new InitTask(this, context, bundle));
        final Application application = (Application)context.getApplicationContext();
        if (application == null) {
            return;
        }
        application.registerActivityLifecycleCallbacks(new ActivityCallbacks(this));
    }

    /**
     * With fatal set to true, hasFatalError is set and then stays true, and nothing is posted even
     * if report is true. With fatal false and report true, an ErrorTask is queued.
     */
    public final void logError(final Exception ex, final boolean fatal, final boolean report) {
        this.hasFatalError |= fatal;
        if (fatal) {
            return;
        }
        if (report) {
            this.post(new ErrorTask(this, ex));
        }
    }

    public final void post(final RuntimeTask task) {
        this.executor.execute(task);
    }

    public static MeasurementRuntime getInstance(final Context context, final Bundle bundle) {
        Objects.requireNonNull(context, "null reference");
        // Double-checked locking on the volatile instance: only the first caller's context and
        // bundle are used, and later arguments matter only for the null check.
        if (MeasurementRuntime.instance == null) {
            synchronized (MeasurementRuntime.class) {
                if (MeasurementRuntime.instance == null) {
                    MeasurementRuntime.instance = new MeasurementRuntime(context, bundle);
                }
            }
        }
        return MeasurementRuntime.instance;
    }
}
