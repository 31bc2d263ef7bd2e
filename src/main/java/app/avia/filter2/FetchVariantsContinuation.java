/*
 * Holds the suspended state of the presenter's `fetchVariants` call between its suspension points.
 * `label` marks where to resume, `result` carries the value delivered on resumption, and
 * `savedValue` keeps a value across a suspension. `invokeSuspend` stores the result and calls
 * `fetchVariants` again with this object, which continues from `label`.
 */
package app.avia.filter2;

import kotlin.coroutines.Continuation;

import ru.cybenia.app.presentation.variant.avia.list.AviaVariantListPresenter;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ru.cybenia.app.presentation.variant.avia.list.AviaVariantListPresenter", f = "AviaVariantListPresenter.kt", l = {196, 197, 206}, m = "fetchVariants")
public final class FetchVariantsContinuation extends ContinuationImpl {
    public Object savedValue;
    public Object result;
    public int label;
    public final AviaVariantListPresenter presenter;

    // The presenter given here is passed back into `fetchVariants` on every resumption.
    public FetchVariantsContinuation(AviaVariantListPresenter aviaVariantListPresenter, Continuation<? super FetchVariantsContinuation> continuation) {
        super((Continuation) continuation);
        this.presenter = aviaVariantListPresenter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells the state machine that it is being resumed
        label |= Integer.MIN_VALUE;
        return AviaVariantListPresenter.fetchVariants(this.presenter, null, this);
    }
}
