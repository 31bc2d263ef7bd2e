/*
 * Trims a DiskCache and rebuilds its journal when needed, all while holding the cache's monitor so
 * no other cache operation can interleave. Failures are recorded as flags on the cache rather than
 * thrown. A failed rebuild swaps the journal writer for one over a BlackholeSink, which discards
 * every byte written to it.
 */
package app.cache;

import app.task.CoroutineLauncher;

import okhttp3.internal.concurrent.Task;
import okio.BlackholeSink;

import java.io.IOException;

public final class CacheCleanupTask extends Task {
    public final DiskCache cache;

    @Override
    public long runOnce() {
        synchronized(cache) {
            if (!cache.initialized || cache.closed) {
                return -1L;
            }

            try {
                cache.trimToSize();
            } catch (IOException e) {
                cache.mostRecentTrimFailed = true;
            }

            try {
                if (cache.journalRebuildRequired()) {
                    cache.rebuildJournal();
                    cache.redundantOpCount = 0;
                }
            } catch (IOException e) {
                cache.mostRecentRebuildFailed = true;
                cache.journalWriter = CoroutineLauncher.buffer(new BlackholeSink());
            }
        }
        // Returning -1 tells the OkHttp task runner not to reschedule this run.
        return -1L;
    }

    public CacheCleanupTask(DiskCache cache, String name) {
        // The true argument marks the task as cancelable.
        super(name, true);
        this.cache = cache;
    }
}
