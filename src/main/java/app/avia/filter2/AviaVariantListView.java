/*
 * Lists the commands a presenter can send to the variant list screen, on top of the progress
 * commands from `ProgressView2`. `AddToEndSingle` methods keep only their latest call for replay
 * to a view that attaches later. `resultIsEmpty` is delivered once and is not kept for replay.
 */
package app.avia.filter2;

import java.util.List;

import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

import app.error.ProgressView2;

import ru.cybenia.app.domain.model.variant.avia.AviaDetailedFilter;
import ru.cybenia.app.domain.model.variant.avia.AviaTicketFilter;
import ru.cybenia.app.domain.model.variant.avia.AviaVariant;

public interface AviaVariantListView extends ProgressView2 {
    @AddToEndSingle
    void initDetailedFiltering(AviaDetailedFilter detailedFilter);

    @AddToEndSingle
    void populateFiltering(AviaTicketFilter filter);

    @AddToEndSingle
    void populateAviaVariants(List<AviaVariant> variantList);

    @AddToEndSingle
    void showRadioFilter(boolean visible);

    @AddToEndSingle
    void scrollRecyclerViewToTop();

    @OneExecution
    void resultIsEmpty();
}
