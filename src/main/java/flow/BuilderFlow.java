/*
 * Flow built on AbstractFlow that stores a suspending block taking a FlowCollector, narrowing the
 * block's wildcard generics with an unchecked cast.
 */
package flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class BuilderFlow<T> extends AbstractFlow<T> {
    public final Function2<FlowCollector<? super T>, Continuation<? super Unit>, Object> block;

    public BuilderFlow(Function2<? super FlowCollector<? super T>, ? super Continuation<? super Unit>, ? extends Object> function2) {
        this.block = (Function2<FlowCollector<? super T>, Continuation<? super Unit>, Object>) function2;
    }
}
