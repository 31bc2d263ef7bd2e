/*
 * Shared two-argument lambda that returns Intrinsics.areEqual of its arguments: true when both are
 * null or when the first equals the second.
 */
package flow;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EqualsFunction extends Lambda implements Function2 {
    public static final EqualsFunction instance = new EqualsFunction();
    
    public EqualsFunction() {
        super(2);
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        return Intrinsics.areEqual(o, o2);
    }
}
