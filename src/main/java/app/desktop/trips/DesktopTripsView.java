/*
 * Moxy view contract for a trips screen: progress comes from ProgressView2, the three shimmer
 * calls use OneExecution so each is delivered once and not replayed, and the data and indicator
 * calls use AddToEndSingle so a reattached view gets only the latest of each.
 */
package app.desktop.trips;

import app.error.ProgressView2;

import java.util.List;
import java.util.Map;

import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

import ru.cybenia.app.domain.model.desktop.IxteTo;
import ru.cybenia.app.domain.model.desktop.IxteToContainer;
import ru.cybenia.app.domain.model.desktop.TripRequestCategory;

public interface DesktopTripsView extends ProgressView2 {

    @OneExecution
    void showCategoryShimmer();

    @AddToEndSingle
    void populateRequestCounter(Map<TripRequestCategory, Integer> statistic);

    @OneExecution
    void showFilterShimmer();

    @AddToEndSingle
    void updateFilteringIndicator(boolean visible);

    @OneExecution
    void showTripShimmer();

    @AddToEndSingle
    void populateTrips(List<IxteTo> trips);

    @AddToEndSingle
    void removeEmptyFilter(IxteToContainer container);

}
