/*
 * Suspension state for TravelPlanPresenter's onTravelPlan: it holds a saved list, the resume
 * result and a step label, and on resumption it re-enters the presenter's selectPlanForPassenger
 * with the saved list and itself.
 */
package app.plan;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import java.util.List;

import ru.cybenia.app.presentation.desktop.plan.TravelPlanPresenter;

@DebugMetadata(c = "ru.cybenia.app.presentation.desktop.plan.TravelPlanPresenter", f = "TravelPlanPresenter.kt", l = 108, m = "onTravelPlan")
public final class OnTravelPlanContinuation extends ContinuationImpl {
    public TravelPlanPresenter savedPresenter;
    public List savedList;
    public Object result;
    public int label;
    public final TravelPlanPresenter presenter;

    public OnTravelPlanContinuation(TravelPlanPresenter travelPlanPresenter, Continuation<? super OnTravelPlanContinuation> continuation) {
        super((Continuation) continuation);
        this.presenter = travelPlanPresenter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label and leaves the step number in the lower bits; by the Kotlin
        // coroutine convention, this tells the callee it is being resumed.
        this.label |= Integer.MIN_VALUE;
        return this.presenter.selectPlanForPassenger(this.savedList, this);
    }
}
