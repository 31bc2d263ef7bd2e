/*
 * Suspension state for TripTravelPlanPresenter's onTravelPlan: it stores a list, the value it is
 * resumed with and a step label, and each resumption calls that presenter's selectPlanForPassenger
 * again with the stored list and this object.
 */
package app.plan;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import java.util.List;

import ru.cybenia.app.presentation.desktop.plan.TripTravelPlanPresenter;

/**
 * The metadata maps this object to its Kotlin source method for debuggers and stack traces.
 */
@DebugMetadata(c = "ru.cybenia.app.presentation.desktop.plan.TripTravelPlanPresenter", f = "TripTravelPlanPresenter.kt", l = 130, m = "onTravelPlan")
public final class OnTripTravelPlanContinuation extends ContinuationImpl {
    public TripTravelPlanPresenter savedPresenter;
    public List savedList;
    public Object result;
    public int label;
    public final TripTravelPlanPresenter presenter;

    public OnTripTravelPlanContinuation(TripTravelPlanPresenter tripTravelPlanPresenter, Continuation<? super OnTripTravelPlanContinuation> continuation) {
        super((Continuation) continuation);
        this.presenter = tripTravelPlanPresenter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label marks a resumption and stays apart from the step number held in
        // the lower bits.
        this.label |= Integer.MIN_VALUE;
        return this.presenter.selectPlanForPassenger(this.savedList, this);
    }
}
