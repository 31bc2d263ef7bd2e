/*
 * Tees a response body into a cache, so every read from source is also copied into cacheSink.
 * Reaching end of stream closes cacheSink to finish the entry, while a read error or an early
 * close aborts cacheRequest. The closed flag ensures that only one of these outcomes happens.
 */
package app.cache;

import java.io.IOException;

import app.routing.Util;
import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Source;
import okio.Timeout;

public final class CacheSource implements Source {
    public boolean closed;
    public final BufferedSource source;
    public final CacheRequest cacheRequest;
    public final BufferedSink cacheSink;

    public CacheSource(BufferedSource source, CacheRequest cacheRequest, BufferedSink cacheSink) {
        this.source = source;
        this.cacheRequest = cacheRequest;
        this.cacheSink = cacheSink;
    }

    @Override
    public Timeout timeout()  {
        return source.timeout();
    }

    @Override
    public long read(Buffer sink, long byteCount) {
        try {
            long bytesRead = 0;

            // Read from the underlying stream; on an IOException abort the cache entry and rethrow.
            try {
                bytesRead = source.read(sink, byteCount);
            } catch (IOException e) {
                if (!closed) {
                    closed = true;
                    cacheRequest.abort(); // The cache response is invalid.
                }
                throw e;
            }

            if (bytesRead == -1L) {
                if (!closed) {
                    closed = true;
                    cacheSink.close(); // The cache response is complete!
                }
                return -1;
            }

            // source.read appends to sink, so the new bytes sit at its end. With 100 bytes already
            // buffered and 30 read, size is 130 and bytes 100 through 129 are copied.
            sink.copyTo(cacheSink.buffer(), sink.size() - bytesRead, bytesRead);
            // Pushes full segments on to the cache now, rather than letting the cache buffer grow
            // until close.
            cacheSink.emitCompleteSegments();
            return bytesRead;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override public void close()  {
        // Aborts only if the entry is not yet finished and Util.discard(this) returns false. The
        // source is closed in every case.
        if (!closed && !Util.discard(this)) {
            closed = true;
            cacheRequest.abort();
        }
        source.close();
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
