/*
 * Holds the suspended state of the presenter's time-zone loading coroutine. Resuming stores the
 * incoming value in result, flags the label and re-enters TripDetailsPresenter.loadUserTimeZone
 * with this object, so that function can carry on from the saved label and the presenter spilled
 * into L$0.
 */
package app.trips2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import ru.cybenia.app.presentation.trips.details.TripDetailsPresenter;

/**
 * Continuation of the suspending getTimeZone call of the presenter.
 */
@DebugMetadata(c = "ru.cybenia.app.presentation.trips.details.TripDetailsPresenter", f = "TripDetailsPresenter.kt", l = {344, 345}, m = "getTimeZone")
public final class TimeZoneContinuation extends ContinuationImpl {
    public TripDetailsPresenter L$0;
    public Object result;
    public int label;
    public final TripDetailsPresenter presenter;

    public TimeZoneContinuation(TripDetailsPresenter tripDetailsPresenter, Continuation<? super TimeZoneContinuation> continuation) {
        super((Continuation) continuation);
        this.presenter = tripDetailsPresenter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this object as being resumed rather than freshly created. The
        // state machine is expected to see the bit and clear it before it reads label as a step
        // index.
        this.label |= Integer.MIN_VALUE;
        return TripDetailsPresenter.loadUserTimeZone(this.presenter, this);
    }
}
