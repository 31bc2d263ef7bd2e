/*
 * Kotlin coroutine continuation for the presenter's suspending onError path: when a suspended call
 * finishes, invokeSuspend stores its result in data, flags label and re-enters the presenter's
 * static scheduleRetry, passing this object, which carries data, label and savedPresenter between
 * suspensions.
 */
package app.cyronor.view;

import ru.cybenia.app.presentation.service.create.additional.cyronor.AdditionalServiceCyroNorPresenter;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ru.cybenia.app.presentation.service.create.additional.cyronor.AdditionalServiceCyroNorPresenter", f = "AdditionalServiceCyroNorPresenter.kt", l = {76}, m = "onError")
/* compiled from: AdditionalServiceCyroNorPresenter.kt */
public final class OnErrorContinuation extends ContinuationImpl {
    public AdditionalServiceCyroNorPresenter savedPresenter;
    public Object data;
    public int label;
    public final AdditionalServiceCyroNorPresenter presenter;

    // The caller's continuation becomes the completion that the finished call resumes.
    public OnErrorContinuation(AdditionalServiceCyroNorPresenter additionalServiceCyroNorPresenter, Continuation<? super OnErrorContinuation> continuation) {
        super((Continuation) continuation);
        this.presenter = additionalServiceCyroNorPresenter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.data = obj;
        // OR with Integer.MIN_VALUE sets only the sign bit and keeps the low bits; for example
        // label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return AdditionalServiceCyroNorPresenter.scheduleRetry(this.presenter, this);
    }
}
