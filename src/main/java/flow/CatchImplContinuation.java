/*
 * Continuation for the suspending catchImpl in ViewUtils: it keeps the ref and the result across
 * suspension and, when resumed, re-enters catchImpl with itself as the continuation.
 */
package flow;

import app.task.ViewUtils;

import kotlin.jvm.internal.Ref.ObjectRef;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "kotlinx.coroutines.flow.FlowKt__ErrorsKt", f = "Errors.kt", l = 156, m = "catchImpl")
public final class CatchImplContinuation<T> extends ContinuationImpl {
    public ObjectRef ref;
    public Object result;
    public int label;

    public CatchImplContinuation(Continuation<? super CatchImplContinuation> continuation) {
        super((Continuation<Object>) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Kept on this object because catchImpl is re-entered with null arguments, and only this
        // continuation carries the resumed value.
        this.result = result;
        // Flags the state machine as resumed before re-entering catchImpl.
        this.label |= Integer.MIN_VALUE;
        return ViewUtils.catchImpl(null, null, this);
    }
}
