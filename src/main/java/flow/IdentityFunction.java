/*
 * Singleton one-argument lambda that returns its argument unchanged; it is built once in the
 * static initializer and shared through instance.
 */
package flow;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentityFunction extends Lambda<Object> implements Function1<Object, Object> {
    public static final IdentityFunction instance;
    
    static {
        instance = new IdentityFunction();
    }
    
    public IdentityFunction() {
        super(1);
    }
    
    @Override
    public final Object invoke(final Object o) {
        return o;
    }
}
