package androidx.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.comparisons.ComparisonsKt;

/**
 * The view, comparison and lifecycle helpers that the code reaches under this name (the JvmName of
 * ActivityUtils.kt, which is left out as a copy of library internals).
 */
public final class v_2 {
    private v_2() {
    }

    /** Searches the children in index order for the id; the view itself is never matched. */
    public static View j(View view, int id) {
        if (!(view instanceof ViewGroup)) return null;
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) return found;
        }
        return null;
    }

    /** Compares two nullable values; null sorts first. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static int d(Comparable a, Comparable b) {
        return ComparisonsKt.compareValues(a, b);
    }

    public static LifecycleCoroutineScope o(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }
}
