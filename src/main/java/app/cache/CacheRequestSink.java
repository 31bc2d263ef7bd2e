/*
 * Forwards reads to the response body source and, on the first close, releases one lock on a
 * DiskCache entry. Under the cache's monitor the entry's lockCount drops by one; when it reaches
 * zero and the entry is readable, the cache removes the entry.
 */
package app.cache;

import okio.ForwardingSource;
import okio.Source;

public final class CacheRequestSink extends ForwardingSource {
    public boolean closed;
    public final DiskCache.Entry entry;
    public final Source source;

    public CacheRequestSink(DiskCache.Entry entry, Source source, Source responseBodySource) {
        super(responseBodySource);
        this.entry = entry;
        this.source = source;
    }

    @Override
    public void close() {
        super.close();
        // The closed flag ensures that repeated close calls decrement the count only once.
        if (!closed) {
            closed = true;
            synchronized(entry.diskCache) {
                int count = entry.lockCount;
                entry.lockCount = count - 1;
                if (count - 1 == 0 && entry.readable) {
                    entry.diskCache.removeEntry(entry);
                }
            }
        }
    }
}
