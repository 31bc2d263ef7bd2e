/*
 * Collector slot for a state flow in which a null _state means the slot is free. Allocation fails
 * on an occupied slot and otherwise stores NONE_MARKER to claim it. Freeing resets _state to null
 * and returns the shared empty resume array, so it wakes no waiting continuation. stateUpdater
 * lets _state be changed atomically by field name.
 */
package flow;

import app.protobuf.ValueUtils;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.internal.AbstractSharedFlowKt;
import kotlinx.coroutines.flow.internal.AbstractSharedFlowSlot;

public final class StateSharedSlot extends AbstractSharedFlowSlot {
    public static final AtomicReferenceFieldUpdater stateUpdater = AtomicReferenceFieldUpdater.newUpdater(StateSharedSlot.class, Object.class, "_state");
    public volatile Object _state = null;

    @Override
    public final boolean allocateLocked(Object obj) {
        StateFlowHolder impl = (StateFlowHolder) obj;
        if (this._state != null) {
            return false;
        }
        this._state = ValueUtils.NONE_MARKER;
        return true;
    }

    @Override
    public final Continuation[] freeLocked(Object obj) {
        StateFlowHolder impl = (StateFlowHolder) obj;
        this._state = null;
        return AbstractSharedFlowKt.EMPTY_RESUMES;
    }
}
