/*
 * Screen contract for listing air tickets and closing the screen, with progress calls inherited
 * from ProgressView2.
 */
package app.avia.exchange;

import app.error.ProgressView2;

import java.util.List;

import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

import ru.cybenia.app.domain.model.service.avia.AviaTicket;

public interface AviaTicketsView extends ProgressView2 {
	@AddToEndSingle
	void populateTickets(List<AviaTicket> tickets);

	/**
	 * Close is delivered once, to the current view or the next one to attach, and is not replayed
	 * after that.
	 */
	@OneExecution
	void close();
}
