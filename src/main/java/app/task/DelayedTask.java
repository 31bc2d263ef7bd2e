/*
 * Runs one of two delayed actions picked by kind. When kind is 0 it logs a warning on the host of
 * a queued-task holder. Any other kind prepares an upload holder and then starts its upload
 * target.
 */
package app.task;

public final class DelayedTask extends DelayedRunnable {
    public final int kind;
    public final TaskHolder task;

    /**
     * The kind value decides which type the holder must have in execute: a QueuedTaskHolder for 0,
     * an UploadTaskHolder otherwise. Any other pairing throws ClassCastException when the task
     * runs.
     */
    public DelayedTask(TaskHolder taskHolder, TaskBody taskBody, int i) {
        super(taskBody);
        this.kind = i;
        this.task = taskHolder;
    }

    @Override
    public final void execute() {
        switch (this.kind) {
            case 0:
                ((ServiceContext) ((QueuedTaskHolder) this.task).host)
                        .logger()
                        .warningLog
                        .log("Tasks have been queued for a long time");
                return;
            // ensureReady runs before the log and startUpload, so the holder is prepared before
            // the upload begins.
            default:
                ((UploadTaskHolder) this.task).ensureReady();
                ((ServiceContext) ((UploadTaskHolder) this.task).host)
                        .logger()
                        .debugLog
                        .log("Starting upload from DelayedRunnable");
                ((UploadTaskHolder) this.task)
                        .uploadTarget
                        .startUpload();
                return;
        }
    }
}
