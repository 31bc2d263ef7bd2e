/*
 * Cold stream contract: collect delivers values to a collector and may suspend.
 */
package flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface Flow<T> {
    Object collect(final FlowCollector<? super T> p0, final Continuation<? super Unit> p1);
}
