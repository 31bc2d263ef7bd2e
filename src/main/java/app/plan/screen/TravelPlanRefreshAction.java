/*
 * Zero-argument callback holding the travel plan fragment. Each invocation asks the fragment's
 * view model to navigate back and returns Unit, as a Kotlin Function0 must.
 */
package app.plan.screen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import ru.cybenia.app.ui.fragment.desktop.plan.TravelPlanFragment;

public final class TravelPlanRefreshAction extends Lambda implements Function0 {
    public final TravelPlanFragment fragment;

    public TravelPlanRefreshAction(TravelPlanFragment travelPlanFragment) {
        super(0);
        fragment = travelPlanFragment;
    }

    @Override
    public final Object invoke() {
        fragment.getViewModel().navigateBack();
        return Unit.INSTANCE;
    }
}
