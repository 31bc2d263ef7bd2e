/*
 * ThreadFactory that gives every thread it creates the same fixed name and the daemon flag chosen
 * at construction.
 */
package app.routing;

import java.util.concurrent.ThreadFactory;

public final class NamedDaemonThreadFactory implements ThreadFactory {
    public final String threadName;
    public final boolean daemon;

    public NamedDaemonThreadFactory(String threadName, boolean daemon) {
        this.threadName = threadName;
        this.daemon = daemon;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, this.threadName);
        // A daemon thread does not keep the JVM alive; with daemon set to false, a running thread
        // does.
        thread.setDaemon(this.daemon);
        return thread;
    }
}
