/*
 * Moxy view state for DialogsView. Each method wraps its call in a command and passes it through
 * the queue's strategy. It then forwards the call to every attached view, or, when none is
 * attached, only leaves it queued for replay. Every command uses an add-to-end-single strategy, so
 * the queue holds at most one logout, one dialog list and one progress command.
 */
package app.support.dialogs;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

import ru.cybenia.app.domain.model.support.Dialog;

public final class DialogsViewState extends MvpViewState<app.support.dialogs.DialogsView> implements app.support.dialogs.DialogsView {
	@Override
	public final void logout() {
		// Logout uses add-to-end-single, so after delivery it stays queued and is replayed to
		// every view that attaches later.
		LogoutCommand command = new LogoutCommand();
		viewCommands.beforeApply(command);
		if (hasNotView()) {
			return;
		}

		for (app.support.dialogs.DialogsView view : views) {
			view.logout();
		}
		viewCommands.afterApply(command);
	}

	@Override
	public final void showProgress() {
		ShowProgressCommand command = new ShowProgressCommand();
		viewCommands.beforeApply(command);
		// With no view attached the command is still queued by beforeApply, and afterApply is
		// skipped.
		if (hasNotView()) {
			return;
		}

		for (app.support.dialogs.DialogsView view : views) {
			view.showProgress();
		}
		viewCommands.afterApply(command);
	}

	@Override
	public final void populateDialogs(List<Dialog> dialogs) {
		PopulateDialogsCommand command = new PopulateDialogsCommand(dialogs);
		viewCommands.beforeApply(command);
		if (hasNotView()) {
			return;
		}

		for (app.support.dialogs.DialogsView view : views) {
			view.populateDialogs(dialogs);
		}
		viewCommands.afterApply(command);
	}

	@Override
	public final void hideProgress() {
		HideProgressCommand command = new HideProgressCommand();
		viewCommands.beforeApply(command);
		if (hasNotView()) {
			return;
		}

		for (app.support.dialogs.DialogsView view : views) {
			view.hideProgress();
		}
		viewCommands.afterApply(command);
	}

	public final class PopulateDialogsCommand extends ViewCommand<app.support.dialogs.DialogsView> {
		public final List<Dialog> dialogs;

		public PopulateDialogsCommand(List<Dialog> dialogs) {
			// A new list replaces any earlier PopulateDialogsCommand in the queue.
			super("populateDialogs", AddToEndSingleStrategy.class);
			this.dialogs = dialogs;
		}

		@Override
		public final void apply(app.support.dialogs.DialogsView mvpView) {
			mvpView.populateDialogs(dialogs);
		}
	}

	public final class LogoutCommand extends ViewCommand<app.support.dialogs.DialogsView> {
		public LogoutCommand() {
			super("logout", AddToEndSingleStrategy.class);
		}

		@Override
		public final void apply(app.support.dialogs.DialogsView mvpView) {
			mvpView.logout();
		}
	}

	public final class ShowProgressCommand extends ViewCommand<app.support.dialogs.DialogsView> {
		public ShowProgressCommand() {
			// Show and hide both use the "progress" tag. Calling showProgress then hideProgress
			// leaves only the hide command, so a late view starts with progress hidden.
			super("progress", AddToEndSingleTagStrategy.class);
		}

		@Override
		public final void apply(app.support.dialogs.DialogsView mvpView) {
			mvpView.showProgress();
		}
	}

	public final class HideProgressCommand extends ViewCommand<app.support.dialogs.DialogsView> {
		public HideProgressCommand() {
			super("progress", AddToEndSingleTagStrategy.class);
		}

		@Override
		public final void apply(app.support.dialogs.DialogsView mvpView) {
			mvpView.hideProgress();
		}
	}
}
