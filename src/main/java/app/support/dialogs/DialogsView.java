/*
 * Screen contract for a list of support dialogs, with logout and progress calls inherited from
 * ProgressView2.
 */
package app.support.dialogs;

import java.util.List;

import app.error.ProgressView2;

import moxy.viewstate.strategy.alias.AddToEndSingle;

import ru.cybenia.app.domain.model.support.Dialog;

public interface DialogsView extends ProgressView2 {
	@AddToEndSingle
	void logout();

	@AddToEndSingle
	void populateDialogs(List<Dialog> dialogs);
}
