package app.util.concurrent;

import androidx.profileinstaller.b_2;

/**
 * Holds a result code and value until run. They are then passed through callback on whichever
 * thread executes this runnable.
 */
public final class ResultCallbackRunnable implements Runnable {
    public final b_2 callback;
    public final int resultCode;
    public final Object result;

    @Override
    public final void run() {
        this.callback.c.b(this.resultCode, this.result);
    }

    public ResultCallbackRunnable(b_2 callback, int resultCode, Object result) {
        this.callback = callback;
        this.resultCode = resultCode;
        this.result = result;
    }
}
