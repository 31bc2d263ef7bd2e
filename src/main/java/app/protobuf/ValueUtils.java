/*
 * Groups small helpers. get returns the value held by FlagRegistry.INSTANCE's source, and the
 * zigzag decoders reverse the signed-to-unsigned mapping. immediateFuture wraps a value in a
 * fixed-state flow, using a sentinel in place of null.
 */
package app.protobuf;

import app.task.ConfigSource;
import app.task.FlagKey;
import app.task.FlagKeys;
import flow.FixedStateFlow;
import flow.ValueFlow;
import sentinel.NullSentinel;
import kotlinx.coroutines.internal.Symbol;

public final class ValueUtils implements ConfigSource {
    public static final ValueUtils INSTANCE = new ValueUtils();
    public static final Symbol NONE_MARKER = new Symbol("NONE");
    public static final Symbol PENDING_MARKER = new Symbol("PENDING");

    @Override // app.task.ConfigSource
    public Object get() {
        FlagKey<Long> key = FlagKeys.LONG_KEY;
        return FlagRegistry.INSTANCE.get().getValue();
    }

    public static int decodeZigZag32(int n) {
        // The low bit carries the sign; for 5 (binary 101) this gives -1 ^ 2 = -3, and for 4 it
        // gives 0 ^ 2 = 2.
        return -(n & 1) ^ (n >>> 1);
    }

    public static long decodeZigZag64(long n) {
        return -(1 & n) ^ (n >>> 1);
    }

    public static final ValueFlow immediateFuture(Object obj) {
        if (obj == null) {
            // A null value is replaced by NullSentinel.INSTANCE, so the flow is never built with a
            // null state.
            obj = NullSentinel.INSTANCE;
        }
        return new FixedStateFlow<>(obj);
    }
}
