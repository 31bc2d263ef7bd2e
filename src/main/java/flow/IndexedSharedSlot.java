/*
 * Collector slot whose index is -1 while free. Allocation fails if the slot already holds an
 * index. Otherwise it takes the state's startIndex and lowers minCollectorIndex to it: startIndex
 * 5 with a minimum of 7 gives 5. Freeing clears the index and the waiter and returns the
 * continuations that resumesFor yields for the old index.
 */
package flow;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.internal.AbstractSharedFlowSlot;

import kotlinx.coroutines.CancellableContinuationImpl;

public final class IndexedSharedSlot extends AbstractSharedFlowSlot {
    public long index = -1;
    public CancellableContinuationImpl waiter;

    @Override
    public final boolean allocateLocked(Object obj) {
        MutableFlowState flowState = (MutableFlowState) obj;
        long currentIndex = this.index;
        if (currentIndex >= 0) {
            return false;
        }
        long start = flowState.startIndex;
        if (start < flowState.minCollectorIndex) {
            flowState.minCollectorIndex = start;
        }
        this.index = start;
        return true;
    }

    @Override
    public final Continuation[] freeLocked(Object obj) {
        MutableFlowState flowState = (MutableFlowState) obj;
        long oldIndex = this.index;
        this.index = -1L;
        this.waiter = null;
        return flowState.resumesFor(oldIndex);
    }
}
