/*
 * Single-argument lambda that ignores its input and always returns the long it was built with,
 * boxed.
 */
package flow;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ConstantFunction extends Lambda implements Function1 {
    public final long value;

    public ConstantFunction(final long value) {
        super(1);
        this.value = value;
    }

    @Override
    public final Object invoke(final Object o) {
        return this.value;
    }
}
