package androidx.activity;

import java.io.Closeable;

/** Close helpers of the outlined Kotlin "use" blocks. */
public final class x_2 {
    private x_2() {
    }

    /** Closes the stream; a failure while closing is added to the error that ended the block, or thrown when there was none. */
    public static void f(Closeable closeable, Throwable cause) {
        if (closeable == null) {
            return;
        }
        if (cause == null) {
            try {
                closeable.close();
            } catch (java.io.IOException e) {
                x_2.<RuntimeException>rethrow(e);
            }
            return;
        }
        try {
            closeable.close();
        } catch (Throwable closeError) {
            cause.addSuppressed(closeError);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void rethrow(Throwable error) throws T {
        throw (T) error;
    }
}
