package androidx.activity;

import android.view.View;

/** The same posted hide step under the name the acceptation and booking progress views use. */
public final class DispatchRunnable extends ViewPostRunnable {
    public DispatchRunnable(View view, int variant) {
        super(view, variant);
    }
}
