/*
 * Screen contract for the support screen: the empty state, the visibility of the new-dialog
 * button, and waiting-message data for a pager and a count.
 */
package app.support.dialogs;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;

import ru.cybenia.app.domain.model.support.WaitingMessages;

public interface SupportView extends MvpView {
	@AddToEndSingle
	void showEmptyState(boolean emptyState);

	@AddToEndSingle
	void showButtonNewDialog(boolean showButton);

	@AddToEndSingle
	void populatePager(WaitingMessages messages);

	@AddToEndSingle
	void populateCount(WaitingMessages messages);
}
