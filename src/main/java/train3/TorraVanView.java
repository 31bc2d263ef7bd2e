/*
 * Screen contract for setting up a pager from a key, a ticket filter, a variant and a carriage
 * list, and for selecting its current tab.
 */
package train3;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

import ru.cybenia.app.domain.model.service.train.CarriageClass;
import ru.cybenia.app.domain.model.variant.train.TrainTicketFilter;
import ru.cybenia.app.domain.model.variant.train.TorraVan;

public interface TorraVanView extends MvpView {
	@AddToEndSingle
	void initPager(long key, TrainTicketFilter ticketFilter, TorraVan variant, List<? extends CarriageClass> carriages);

	/**
	 * Tab changes are delivered once and are not replayed.
	 */
	@OneExecution
	void updateCurrentTab(int position);
}
