/*
 * Continuation that lets BusServiceDetailPresenter.onSuccess suspend and later resume, holding the
 * presenter together with the resumed result and the label state that onSuccess reads on re-entry.
 */
package app.presentation.service;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import ru.cybenia.app.presentation.service.bus.BusServiceDetailPresenter;

@DebugMetadata(c = "ru.cybenia.app.presentation.service.bus.BusServiceDetailPresenter", f = "BusServiceDetailPresenter.kt", l = {112}, m = "onSuccess")
public final class OnSuccessContinuation extends ContinuationImpl {
    public final BusServiceDetailPresenter presenter;
    public BusServiceDetailPresenter presenterRef;
    public Object result;
    public int label;

    public OnSuccessContinuation(BusServiceDetailPresenter busServiceDetailPresenter, Continuation<? super OnSuccessContinuation> continuation) {
        super((Continuation) continuation);
        this.presenter = busServiceDetailPresenter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label signals to onSuccess that it is being re-entered with this
        // continuation rather than called afresh.
        this.label |= Integer.MIN_VALUE;
        return BusServiceDetailPresenter.onSuccess(this.presenter, this);
    }
}
