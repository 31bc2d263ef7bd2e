/*
 * Wraps a sink so that I/O errors are reported to onError instead of being thrown. The first
 * IOException from write, flush or close sets failed. After that, every call does nothing except
 * that write still drains its input, so onError runs at most once.
 */
package app.cache;

import kotlin.jvm.functions.Function1;

import java.io.IOException;

import kotlin.Unit;

import okio.Buffer;
import okio.ForwardingSink;
import okio.Sink;

public final class FaultHidingSink extends ForwardingSink {
    public final Function1<IOException, Unit> onError;
    public boolean failed;

    public FaultHidingSink(Sink delegate, Function1<? super IOException, Unit> onError) {
        super(delegate);
        this.onError = (Function1) onError;
    }

    @Override
    public void write(Buffer source, long byteCount) {
        if (failed) {
            // Consumes the bytes so the caller's buffer shrinks as though they had been written.
            source.skip(byteCount);
        } else { try {
            super.write(source, byteCount);
        } catch (IOException e) {
            failed = true;
            onError.invoke(e);
        }}

    }

    @Override
    public void flush() {
        if (!failed) {
            try {
                super.flush();
            } catch (IOException e) {
                failed = true;
                onError.invoke(e);
            }

        }
    }

    @Override
    public void close() {
        if (!failed) {
            try {
                super.close();
            } catch (IOException e) {
                failed = true;
                onError.invoke(e);
            }

        }
    }
}
