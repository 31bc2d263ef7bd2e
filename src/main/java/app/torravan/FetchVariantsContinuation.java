/*
 * Holds the suspended state of the presenter's fetchVariants coroutine: the value it resumes with,
 * the label marking where it stopped, and a presenter reference kept across suspension.
 */
package app.torravan;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import ru.cybenia.app.presentation.variant.train.list.TorraVanListPresenter;

@DebugMetadata(c = "ru.cybenia.app.presentation.variant.train.list.TorraVanListPresenter", f = "TorraVanListPresenter.kt", l = {155,
        156}, m = "fetchVariants")
public final class FetchVariantsContinuation extends ContinuationImpl {
    public TorraVanListPresenter savedPresenter;
    public Object result;
    public int label;
    public final TorraVanListPresenter presenter;

    public FetchVariantsContinuation(TorraVanListPresenter presenter, Continuation<? super FetchVariantsContinuation> continuation) {
        super((Continuation) continuation);
        this.presenter = presenter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this continuation as resumed, so fetchVariants reuses it and
        // its label instead of starting afresh.
        label |= Integer.MIN_VALUE;
        return TorraVanListPresenter.fetchVariants(presenter, null, this);
    }
}
