/*
 * Holds the suspended state of the presenter's trip-details and acceptation loading coroutine,
 * which the debug metadata ties to four suspension points. Resuming stores the result, flags the
 * label and re-enters TripDetailsPresenter.loadTripDetails with this object as its continuation.
 */
package app.trips2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import ru.cybenia.app.presentation.trips.details.TripDetailsPresenter;

/**
 * Continuation of the suspending getTripDetailsAndAcceptationScheme call of the presenter.
 */
@DebugMetadata(c = "ru.cybenia.app.presentation.trips.details.TripDetailsPresenter", f = "TripDetailsPresenter.kt", l = {286, 287, 316, 316}, m = "getTripDetailsAndAcceptationScheme")
public final class TripDetailsAcceptationContinuation extends ContinuationImpl {
    // L$0 and L$1 keep the presenter and one other value alive between suspensions; what L$1 holds
    // is decided by the presenter's state machine.
    public TripDetailsPresenter L$0;
    public Object L$1;
    public Object result;
    public int label;
    public final TripDetailsPresenter presenter;

    public TripDetailsAcceptationContinuation(TripDetailsPresenter tripDetailsPresenter, Continuation<? super TripDetailsAcceptationContinuation> continuation) {
        super((Continuation) continuation);
        this.presenter = tripDetailsPresenter;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // The sign bit tells the re-entered function that it is resuming from this continuation
        // rather than starting a new call.
        this.label |= Integer.MIN_VALUE;
        return TripDetailsPresenter.loadTripDetails(this.presenter, null, this);
    }
}
