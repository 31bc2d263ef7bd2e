/*
 * Moxy view contract for the train filter screen: a one-off update notice plus a filter state kept
 * for replay.
 */
package welsator;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

import ru.cybenia.app.domain.model.service.train.CarriageClass;
import ru.cybenia.app.domain.model.variant.train.TrainDetailedFilter;

public interface TrainFilterView
        extends MvpView
{
    /**
     * One-execution: delivered to a view once and then dropped, never replayed on reattach.
     */
    @OneExecution
    void onFiltersUpdated();

    /**
     * Only the latest filter state is kept, and it is replayed to views that attach later.
     */
    @AddToEndSingle
    void updateFilter(
            TrainDetailedFilter defaultFilter,
            List<String> filterTags,
            List<? extends CarriageClass> items,
            boolean showResetBtn);
}
