/*
 * Runs one of several deferred actions on the stored object r, chosen by the kind q, in the same
 * way as g_2. Most branches just forward a call. Kind 2 starts background work, and kind 6 always
 * throws.
 */
package androidx.activity;

import android.content.Context;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.textfield.TextInputLayout;
import com.mapbox.maps.NativeObserver;
import com.mapbox.maps.Task;
import com.mapbox.maps.renderer.MapboxRenderer;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class h_2 implements Runnable {
    public final int q;
    public final Object r;

    public h_2(Object target, int kind) {
        q = kind;
        r = target;
    }

    @Override
    public final void run() {
        switch(q) {
            case 0: {
                i_2.a(((i_2)r));
                break;
            }
            case 1: {
                ((Toolbar)r).c();
                break;
            }
            case 2: {
                // A new executor with zero core threads, at most one thread and a zero keep-alive
                // runs the j_2 task of kind 2 for this context. Its thread ends once the queue is
                // empty, so no thread is left behind.
                new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue()).execute(new j_2(((Context)r), 2));
                break;
            }
            case 3: {
                ((CarouselLayoutManager)r).y1();
                break;
            }
            case 4: {
                ((TextInputLayout)r).t.requestLayout();
                break;
            }
            case 5: {
                ((com.google.android.material.timepicker.c_2)r).s();
                break;
            }
            case 6: {
                // Always throws. An OutOfMemoryError is replaced by a new one carrying a hint,
                // with the original as its cause; any other throwable is wrapped in a
                // RuntimeException.
                Throwable error = (Throwable)r;
                if (error instanceof OutOfMemoryError) {
                    OutOfMemoryError outOfMemory = new OutOfMemoryError("Firestore (23.0.3) ran out of memory. Check your queries to make sure they are not loading an excessive amount of data.");
                    outOfMemory.initCause(error);
                    throw outOfMemory;
                }
                throw new RuntimeException("Internal error in Cloud Firestore (23.0.3).", error);
            }
            case 7: {
                NativeObserver.a(((Exception)r));
                break;
            }
            // Any kind above 7, or a negative one, casts r to Task.
            default: {
                MapboxRenderer.c(((Task)r));
                break;
            }
        }
    }
}
