/*
 * Adapts a Runnable to a Choreographer frame callback: the action runs when the frame arrives, and
 * the frame time is ignored.
 */
package app.util.concurrent;

import android.view.Choreographer;

public final class FrameRunnableCallback implements Choreographer.FrameCallback {
    public final Runnable action;

    @Override
    public final void doFrame(long j) {
        this.action.run();
    }

    public FrameRunnableCallback(Runnable runnable) {
        this.action = runnable;
    }
}
