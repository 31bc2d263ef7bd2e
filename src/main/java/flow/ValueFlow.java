/*
 * Flow of exactly one stored value: collect emits it once, then returns the suspension marker if
 * emit suspended and Unit otherwise.
 */
package flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ValueFlow implements Flow {
    public final Object value;

    public ValueFlow(Object value) {
        this.value = value;
    }

    @Override
    public final Object collect(final FlowCollector collector, final Continuation continuation) {
        final Object emit = collector.emit(this.value, (Continuation<? super Unit>)continuation);
        return (emit != CoroutineSingletons.COROUTINE_SUSPENDED) ? Unit.INSTANCE : emit;
    }
}
