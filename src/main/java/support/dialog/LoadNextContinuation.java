/*
 * Carries the suspended state of DialogPresenter.loadNext between resumptions. invokeSuspend
 * records the result it is resumed with and hands this same object back to loadNext.
 */
package support.dialog;

import java.util.List;

import either.Either;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import ru.cybenia.app.presentation.support.detail.DialogPresenter;

@DebugMetadata(c = "ru.cybenia.app.presentation.support.detail.DialogPresenter", f = "SupportDialogPresenter.kt", l = {153, 155}, m = "loadNext")
public final class LoadNextContinuation extends ContinuationImpl {
    public DialogPresenter L$0;
    public Either L$1;
    public List L$2;
    public int label;
    public final DialogPresenter presenter;
    public Object result;

    /* compiled from: SupportDialogPresenter.kt */
    public LoadNextContinuation(DialogPresenter dialogPresenter, Continuation<? super LoadNextContinuation> continuation) {
        super((Continuation) continuation);
        this.presenter = dialogPresenter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORing in Integer.MIN_VALUE sets the sign bit and keeps the low bits of label, so
        // loadNext receives the stored counter bits unchanged alongside the set sign bit.
        this.label |= Integer.MIN_VALUE;
        return DialogPresenter.loadNext(this.presenter, this);
    }
}
