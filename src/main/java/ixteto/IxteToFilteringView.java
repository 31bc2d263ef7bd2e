/*
 * Moxy view contract: the latest current filter is replayed to reattached views, while finish is
 * delivered only once.
 */
package ixteto;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

import ru.cybenia.app.domain.model.desktop.IxteToFiltering;

public interface IxteToFilteringView extends MvpView {
    @OneExecution
    void finish();
    @AddToEndSingle
    void populateCurrentFilter(IxteToFiltering filtering);
}
