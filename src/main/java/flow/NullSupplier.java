/*
 * Shared no-argument lambda, available as the static instance, whose invoke always returns null.
 */
package flow;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NullSupplier extends Lambda implements Function0 {
    public static final NullSupplier instance = new NullSupplier();
    
    public NullSupplier() {
        super(0);
    }
    
    @Override
    public final Object invoke() {
        return null;
    }
}
