/*
 * A FutureTask that also defines its own place in a priority ordering. High-priority tasks sort
 * ahead of normal ones. Within the same priority, tasks sort by a sequence number taken from the
 * shared TaskExecutor counter at construction, so earlier tasks come first. Failures are logged to
 * the executor host's error log before the future records them.
 */
package app.task;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public final class PrioritizedTask<V> extends FutureTask<V> implements Comparable {
    public final String errorMessage;
    public final TaskExecutor executor;
    public final boolean highPriority;
    public final long sequence;

    public PrioritizedTask(TaskExecutor taskExecutor, Runnable runnable, boolean z, String str) {
        // The Runnable form completes with a null result.
        super(runnable, null);
        this.sequence = TaskExecutor.taskCounter.getAndIncrement();
        this.executor = taskExecutor;
        this.errorMessage = str;
        this.highPriority = z;
        // Reaching Long.MAX_VALUE is only logged. The task is still built, and later sequences
        // from the counter would no longer sort in creation order.
        if (this.sequence == Long.MAX_VALUE) {
            ((ServiceContext) taskExecutor.host)
                    .logger()
                    .errorLog
                    .log("Tasks index overflow");
        }
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        PrioritizedTask prioritizedTask = (PrioritizedTask) obj;
        boolean z = this.highPriority;
        // Priority decides first: a high task compared with a normal one returns -1, so the high
        // task sorts earlier whatever its sequence.
        if (z != prioritizedTask.highPriority) {
            return z ? -1 : 1;
        }
        long j = this.sequence;
        long j2 = prioritizedTask.sequence;
        // With equal priority the smaller sequence wins: sequences 5 and 9 give -1, which keeps
        // first-in first-out order.
        if (j < j2) {
            return -1;
        }
        if (j > j2) {
            return 1;
        }
        ((ServiceContext) this.executor.host)
                .logger()
                .severeLog
                .logValue("Two tasks share the same index. index", this.sequence);
        // Equal sequences should not occur, since each construction takes a new counter value. It
        // is logged as severe and the tasks are treated as equal.
        return 0;
    }

    /**
     * The throwable is logged with this task's message before it is stored, so the failure is
     * recorded even if no caller ever calls get.
     */
    @Override // java.util.concurrent.FutureTask
    public final void setException(Throwable th) {
        ((ServiceContext) this.executor.host)
                .logger()
                .errorLog
                .logValue(this.errorMessage, th);
        super.setException(th);
    }

    public PrioritizedTask(TaskExecutor taskExecutor, Callable callable, boolean z) {
        super(callable);
        this.sequence = TaskExecutor.taskCounter.getAndIncrement();
        this.executor = taskExecutor;
        // Callable tasks always use this fixed message rather than a message from the caller.
        this.errorMessage = "Task exception on worker thread";
        this.highPriority = z;
        if (this.sequence == Long.MAX_VALUE) {
            ((ServiceContext) taskExecutor.host)
                    .logger()
                    .errorLog
                    .log("Tasks index overflow");
        }
    }
}
