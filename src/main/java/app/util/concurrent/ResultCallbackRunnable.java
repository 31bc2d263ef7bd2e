/*
 * Holds a DiagnosticsCallback, a result code and a result so that reporting can run later on
 * whichever thread or executor receives this Runnable; run hands the code and result on through
 * the callback's field c.
 */
package app.util.concurrent;

import androidx.profileinstaller.ProfileInstaller.DiagnosticsCallback;

public final class ResultCallbackRunnable implements Runnable {
    public final DiagnosticsCallback callback;
    public final int resultCode;
    public final Object result;

    @Override
    public final void run() {
        this.callback.c.b(this.resultCode, this.result);
    }

    public ResultCallbackRunnable(DiagnosticsCallback callback, int resultCode, Object result) {
        this.callback = callback;
        this.resultCode = resultCode;
        this.result = result;
    }
}
