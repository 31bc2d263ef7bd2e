/*
 * Executor whose execute returns only after the task has finished, so any exception thrown by the
 * task reaches the caller. The three shared instances carry modes 0, 1 and 2, and no branch in
 * execute treats them differently.
 */
package app.util.concurrent;

import java.util.concurrent.Executor;

public final class SynchronousExecutor implements Executor {
    public final int mode;
    public static final SynchronousExecutor SYNC_EXECUTOR = new SynchronousExecutor(0);
    public static final SynchronousExecutor SYNC_EXECUTOR_2 = new SynchronousExecutor(1);
    public static final SynchronousExecutor SYNC_EXECUTOR_3 = new SynchronousExecutor(2);

    public SynchronousExecutor(int i) {
        this.mode = i;
    }

    // Every mode runs the task directly on the calling thread.
    @Override
    public final void execute(Runnable runnable) {
        int i = this.mode;
        if (i == 0) {
            runnable.run();
        } else if (i == 1) {
            runnable.run();
        } else {
            runnable.run();
        }
    }
}
