/*
 * Copies a platform back-gesture event into four public fields, so callers read touch position,
 * progress and swipe edge without handling the platform type; toString lists all four.
 */
package androidx.activity;

import android.window.BackEvent;

public final class BackEventCompat {
    public final float progress;
    public final int swipeEdge;
    public final float touchX;
    public final float touchY;

    /**
     * Each value is read through the shared a_2 instance, which calls the matching BackEvent
     * getter.
     */
    public BackEventCompat(BackEvent backEvent) {
        a_2 api = a_2.a;
        float x = api.d(backEvent);
        float y = api.e(backEvent);
        float value = api.b(backEvent);
        int edge = api.c(backEvent);
        touchX = x;
        this.touchY = y;
        this.progress = value;
        this.swipeEdge = edge;
    }

    @Override
    public String toString() {
        StringBuilder builder = android.support.v4.media.b_2.a("BackEventCompat{touchX=");
        builder.append(touchX);
        builder.append(", touchY=");
        builder.append(touchY);
        builder.append(", progress=");
        builder.append(progress);
        builder.append(", swipeEdge=");
        builder.append(swipeEdge);
        builder.append('}');
        return builder.toString();
    }
}
