package app.plan;

import java.util.List;

import ru.cybenia.app.presentation.desktop.plan.TravelPlanPresenter;

/**
 * Keeps onTravelPlan's state across suspension: the saved presenter and list, the last result, and
 * the resume label.
 */
@uc.e_2(c = "ru.cybenia.app.presentation.desktop.plan.TravelPlanPresenter", f = "TravelPlanPresenter.kt", l = 108, m = "onTravelPlan")
public final class OnTravelPlanContinuation extends uc.c_2 {
    public TravelPlanPresenter savedPresenter;
    public List savedList;
    public Object result;
    public int label;
    public final TravelPlanPresenter presenter;

    public OnTravelPlanContinuation(TravelPlanPresenter travelPlanPresenter, sc.d_2<? super OnTravelPlanContinuation> continuation) {
        super((sc.d_2) continuation);
        this.presenter = travelPlanPresenter;
    }

    @Override
    public final Object k(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this as a resumed call, so the callee continues from the
        // saved label. null is passed because the state comes from this object.
        this.label |= Integer.MIN_VALUE;
        return TravelPlanPresenter.selectPlanForPassenger(this.presenter, null, this);
    }
}
