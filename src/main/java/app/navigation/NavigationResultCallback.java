/*
 * Singleton callback for an activity result delivered as a map from string keys to Boolean flags,
 * plus a static helper that concatenates four values into a StringBuilder. onActivityResult
 * null-checks the map, reads NavigationFragment.companion and scans the entries.
 */
package app.navigation;

import androidx.activity.result.ActivityResultCallback;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.Map;

import ru.cybenia.app.ui.fragment.navigation.NavigationFragment;

public final class NavigationResultCallback implements ActivityResultCallback<Map<String, Boolean>> {
    public static final NavigationResultCallback INSTANCE = new NavigationResultCallback();

    /**
     * For example, ("id=", 42, ", ", "x") builds "id=42, x".
     */
    public static StringBuilder appendParts(String first, long number, String second, String third) {
        return new StringBuilder().append(first).append(number).append(second).append(third);
    }

    @Override
    public void onActivityResult(Map<String, Boolean> result) {
        Map results = (Map)result;
        NavigationFragment.Companion companion = NavigationFragment.companion;
        // A null map throws NullPointerException here.
        Intrinsics.checkNotNull(results);
        if (!results.isEmpty()) {
            Iterator iterator = results.entrySet().iterator();

            // Stops at the first entry whose value is false; the outcome is not used.
            while(iterator.hasNext()) {
                Map.Entry entry = (Map.Entry)iterator.next();
                // A null value in the map throws NullPointerException when it is unboxed.
                if (!(Boolean)entry.getValue()) {
                    break;
                }
            }
        }
    }
}
