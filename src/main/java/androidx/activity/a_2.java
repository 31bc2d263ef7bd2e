/*
 * Holds the only calls to the platform BackEvent constructor and getters. Callers such as
 * BackEventCompat reach them through the single static instance a.
 */
package androidx.activity;

import android.window.BackEvent;

public final class a_2 {
    /**
     * Created once in the static initializer; the class has no other fields, so every caller can
     * share it.
     */
    public static final a_2 a;

    static {
        a_2 tmp = new a_2();
        a = tmp;
    }

    public final BackEvent a(float touchX, float touchY, float progress, int swipeEdge) {
        return new BackEvent(touchX, touchY, progress, swipeEdge);
    }

    public final float b(BackEvent backEvent) {
        return backEvent.getProgress();
    }

    public final int c(BackEvent backEvent) {
        return backEvent.getSwipeEdge();
    }

    public final float d(BackEvent backEvent) {
        return backEvent.getTouchX();
    }

    public final float e(BackEvent backEvent) {
        return backEvent.getTouchY();
    }
}
