/*
 * Collector whose emit never returns: throw null raises NullPointerException.
 */
package flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class NothingCollector implements FlowCollector<Object> {
    @Override
    public final Object emit(Object obj, Continuation<? super Unit> continuation) {
        throw null;
    }
}
