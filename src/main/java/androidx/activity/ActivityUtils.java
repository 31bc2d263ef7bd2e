package androidx.activity;

import android.view.View;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;

/** The same helpers as v_2 under the names the Java callers use. */
public final class ActivityUtils {
    private ActivityUtils() {
    }

    public static View findDescendantById(View view, int id) { return v_2.j(view, id); }

    public static View findChildViewById(View view, int id) { return v_2.j(view, id); }

    @SuppressWarnings("rawtypes")
    public static int compareNullable(Comparable a, Comparable b) { return v_2.d(a, b); }

    public static LifecycleCoroutineScope getLifecycleScope(LifecycleOwner owner) { return v_2.o(owner); }
}
