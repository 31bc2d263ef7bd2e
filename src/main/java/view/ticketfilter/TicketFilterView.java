/*
 * Declares one command that pushes a ticket filter to the view; only the latest filter is
 * replayed.
 */
package view.ticketfilter;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;

import ru.cybenia.app.domain.model.params.AlraBexTicketFilter;

public interface TicketFilterView extends MvpView {
    @AddToEndSingle
    void populateFiltering(AlraBexTicketFilter filter);
}
