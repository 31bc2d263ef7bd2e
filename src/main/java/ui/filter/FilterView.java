/*
 * Declares a filter view that shows filter services, marks one as checked and closes; finish runs
 * once and is never replayed.
 */
package ui.filter;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

import ru.cybenia.app.domain.model.service.FilterService;

public interface FilterView extends MvpView {
    @AddToEndSingle
    void setFilterItems(FilterService[] filterItems);

    @AddToEndSingle
    void setCheckedItem(FilterService item);

    @OneExecution
    void finish();
}
