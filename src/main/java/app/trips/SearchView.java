/*
 * Moxy view for search: resetSearch runs once without replay, and only the latest loadEmptyState
 * value is kept.
 */
package app.trips;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

public interface SearchView extends MvpView {

    @OneExecution
    void resetSearch();

    @AddToEndSingle
    void loadEmptyState(boolean emptyState);

}
