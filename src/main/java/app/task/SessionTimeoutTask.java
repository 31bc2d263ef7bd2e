/*
 * A Runnable that writes a timeout, given in milliseconds, into the host storage's sessionTimeout
 * setting and then logs the value at verbose level. The value is fixed when the task is built and
 * applied only when run executes.
 */
package app.task;

public final class SessionTimeoutTask implements Runnable {
    public final SessionManager owner;
    public final long timeoutMillis;

    public SessionTimeoutTask(SessionManager sessionManager, long j) {
        this.owner = sessionManager;
        this.timeoutMillis = j;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ((ServiceContext) this.owner.host).storage().sessionTimeout.set(this.timeoutMillis);
        ((ServiceContext) this.owner.host)
                .logger()
                .verboseLog
                .logValue("Session timeout duration set", Long.valueOf(this.timeoutMillis));
    }
}
