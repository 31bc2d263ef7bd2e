/*
 * Singleton two-argument function that ignores its inputs and returns Unit, after checking that
 * the first is a Number and the second a non-null String, and throwing otherwise.
 */
package profile.edit.items;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class NoOpLongStringConsumer extends Lambda implements Function2 {
    public static final NoOpLongStringConsumer INSTANCE = new NoOpLongStringConsumer();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj).longValue();
        Intrinsics.checkNotNullParameter((String) obj2, "<anonymous parameter 1>");
        return Unit.INSTANCE;
    }

    public NoOpLongStringConsumer() {
        super(2);
    }
}
