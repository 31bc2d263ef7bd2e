/*
 * Keeps a class-wide ArrayMap cache of FlagStore instances. getInstance and clearCache both work
 * under the FlagStore class lock. getInstance looks up a store under the null key and returns it
 * if one is found. Otherwise it relaxes StrictMode to allow disk reads and restores the previous
 * policy afterwards.
 */
package app.protobuf;

import android.os.StrictMode;

import java.util.Iterator;
import java.util.Objects;

import androidx.collection.ArrayMap;
import maps.MapViews;

public final class FlagStore implements FlagSource {
    public static final ArrayMap CACHE = new ArrayMap<>();

    public static FlagStore getInstance() {
        // Callers must be off the main thread; on the main thread this method throws at once.
        if (ThreadChecks.isMainThread()) {
            throw null;
        }
        synchronized (FlagStore.class) {
            FlagStore flagStore = (FlagStore) CACHE.getOrDefault(null, null);
            if (flagStore != null) {
                return flagStore;
            }
            StrictMode.ThreadPolicy allowThreadDiskReads = StrictMode.allowThreadDiskReads();
            try {
                throw null;
            } finally {
                // Restores the policy that allowThreadDiskReads returned, so the relaxed policy
                // does not outlive this call even when an exception escapes.
                StrictMode.setThreadPolicy(allowThreadDiskReads);
            }
        }
    }

    public static synchronized void clearCache() {
        ArrayMap arrayMap = CACHE;
        MapViews.ValuesView valuesView = (MapViews.ValuesView) arrayMap.values();
        Iterator it = valuesView.iterator();
        if (it.hasNext()) {
            Objects.requireNonNull((FlagStore) it.next());
            throw null;
        }
        arrayMap.clear();
    }

    @Override // app.protobuf.FlagSource
    public final Object getStringFlag(String key) {
        throw null;
    }
}
