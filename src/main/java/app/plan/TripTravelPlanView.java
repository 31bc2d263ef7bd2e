/*
 * Moxy view for a trip's travel plan: the plan and the travel-plan progress state are kept for
 * views that attach later, while openPdf is a one-time event.
 */
package app.plan;

import app.error.ProgressView2;

import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

import ru.cybenia.app.domain.model.desktop.TravelPlan;

public interface TripTravelPlanView extends ProgressView2 {
    @AddToEndSingle
    void populateTravelPlan(TravelPlan travelPlan);

    @OneExecution
    void openPdf();

    /**
     * Delivered once, like openPdf, and never replayed.
     */
    @OneExecution
    void sendCalendarEvent();

    @AddToEndSingle
    void showTravelPlanProgress();

    @AddToEndSingle
    void hideTravelPlanProgress();
}
