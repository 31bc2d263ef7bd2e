/*
 * Screen contract for the trip request list: the latest list or loading shimmer is replayed to
 * re-attached views.
 */
package app.request;

import app.error.ProgressView2;

import java.util.List;

import moxy.viewstate.strategy.alias.AddToEndSingle;

import ru.cybenia.app.domain.model.desktop.TripRequest;

public interface TripRequestsView extends ProgressView2 {
    @AddToEndSingle
    void populateRequests(List<? extends TripRequest> list);

    @AddToEndSingle
    void showLoadingShimmer();
}
