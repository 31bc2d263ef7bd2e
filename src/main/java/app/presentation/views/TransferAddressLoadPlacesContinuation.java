/*
 * Saves where TransferAddressSelectorPresenter's suspended loadPlaces stopped; when resumed it
 * records the outcome and re-enters loadPlaces with itself as the continuation.
 */
package app.presentation.views;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import ru.cybenia.app.presentation.selector.TransferAddressSelectorPresenter;

@DebugMetadata(c = "ru.cybenia.app.presentation.selector.TransferAddressSelectorPresenter", f = "TransferAddressSelectorPresenter.kt", l = 67, m = "loadPlaces")
public final class TransferAddressLoadPlacesContinuation extends ContinuationImpl {
    /**
     * Resume point read by loadPlaces; only the sign bit is changed here.
     */
    public int label;
    public Object result;
    /**
     * Passed back into loadPlaces on resume, since that method is called statically.
     */
    public final TransferAddressSelectorPresenter presenter;

    /**
     * completion receives the final outcome of loadPlaces once it finishes.
     */
    public TransferAddressLoadPlacesContinuation(TransferAddressSelectorPresenter presenter, Continuation<? super TransferAddressLoadPlacesContinuation> completion) {
        super((Continuation) completion);
        this.presenter = presenter;
    }

    @Override
    public final Object invokeSuspend(Object it) {
        this.result = it;
        // The sign bit tells loadPlaces that it is being resumed with this state
        this.label |= Integer.MIN_VALUE;
        return TransferAddressSelectorPresenter.loadPlaces(this.presenter, this);
    }
}
