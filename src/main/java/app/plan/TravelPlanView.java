/*
 * Moxy view for a travel plan: the plan and the travel-plan progress calls are kept for replay to
 * views that attach later, while sendCalendarEvent is delivered only once.
 */
package app.plan;

import app.error.ProgressView2;

import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

import ru.cybenia.app.domain.model.desktop.TravelPlan;

public interface TravelPlanView extends ProgressView2 {
    @AddToEndSingle
    void populateTravelPlan(TravelPlan travelPlan);

    @OneExecution
    void sendCalendarEvent();

    @AddToEndSingle
    void showTravelPlanProgress();

    @AddToEndSingle
    void hideTravelPlanProgress();
}
