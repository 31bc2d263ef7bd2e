/*
 * Moxy view contract for the avia ticket filter: each populate call is kept for replay, only the
 * latest of its kind, and finish is delivered once.
 */
package app.service.avia;

import app.error.ProgressView2;

import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

import ru.cybenia.app.domain.model.variant.avia.AviaTicketFilter;

public interface AviaTicketFilterView extends ProgressView2 {
    @AddToEndSingle
    void populateServiceClass();

    @AddToEndSingle
    void populateFiltering(AviaTicketFilter filter);

    @OneExecution
    void finish();
}
