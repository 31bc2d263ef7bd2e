/*
 * Moxy view state for SupportView. It turns each call into a command, updates the replay queue
 * through AddToEndSingleStrategy, and forwards the call to every attached view. All four commands
 * use that strategy, which matches by command class, so the queue keeps at most one command of
 * each kind, always the latest. Views that attach later receive these surviving commands, which
 * restores the last empty state, button flag, pager and count.
 */
package app.support.dialogs;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

import ru.cybenia.app.domain.model.support.WaitingMessages;

public final class SupportViewState extends MvpViewState<app.support.dialogs.SupportView> implements app.support.dialogs.SupportView {
	@Override
	public final void showEmptyState(boolean emptyState) {
		ShowEmptyStateCommand command = new ShowEmptyStateCommand(emptyState);
		// The command is queued before the view check, so showEmptyState(true) made with no view
		// attached is still applied when a view attaches.
		viewCommands.beforeApply(command);
		if (hasNotView()) {
			return;
		}

		for (app.support.dialogs.SupportView view : views) {
			view.showEmptyState(emptyState);
		}
		viewCommands.afterApply(command);
	}

	@Override
	public final void showButtonNewDialog(boolean showButton) {
		ShowButtonNewDialogCommand command = new ShowButtonNewDialogCommand(showButton);
		viewCommands.beforeApply(command);
		if (hasNotView()) {
			return;
		}

		for (app.support.dialogs.SupportView view : views) {
			view.showButtonNewDialog(showButton);
		}
		viewCommands.afterApply(command);
	}

	@Override
	public final void populatePager(WaitingMessages messages) {
		// populatePager and populateCount take the same WaitingMessages type but are separate
		// command classes, so replacing the pager data does not drop the queued count.
		PopulatePagerCommand command = new PopulatePagerCommand(messages);
		viewCommands.beforeApply(command);
		if (hasNotView()) {
			return;
		}

		for (app.support.dialogs.SupportView view : views) {
			view.populatePager(messages);
		}
		viewCommands.afterApply(command);
	}

	@Override
	public final void populateCount(WaitingMessages messages) {
		PopulateCountCommand command = new PopulateCountCommand(messages);
		viewCommands.beforeApply(command);
		if (hasNotView()) {
			return;
		}

		for (app.support.dialogs.SupportView view : views) {
			view.populateCount(messages);
		}
		viewCommands.afterApply(command);
	}

	public final class PopulatePagerCommand extends ViewCommand<app.support.dialogs.SupportView> {
		public final WaitingMessages messages;

		public PopulatePagerCommand(WaitingMessages messages) {
			super("populatePager", AddToEndSingleStrategy.class);
			this.messages = messages;
		}

		@Override
		public final void apply(app.support.dialogs.SupportView mvpView) {
			mvpView.populatePager(messages);
		}
	}

	public final class ShowEmptyStateCommand extends ViewCommand<app.support.dialogs.SupportView> {
		/**
		 * Holds the flag for replay; a call with false after one with true leaves only the false
		 * command queued.
		 */
		public final boolean emptyState;

		public ShowEmptyStateCommand(boolean emptyState) {
			super("showEmptyState", AddToEndSingleStrategy.class);
			this.emptyState = emptyState;
		}

		@Override
		public final void apply(app.support.dialogs.SupportView mvpView) {
			mvpView.showEmptyState(emptyState);
		}
	}

	public final class PopulateCountCommand extends ViewCommand<app.support.dialogs.SupportView> {
		public final WaitingMessages messages;

		public PopulateCountCommand(WaitingMessages messages) {
			super("populateCount", AddToEndSingleStrategy.class);
			this.messages = messages;
		}

		@Override
		public final void apply(app.support.dialogs.SupportView mvpView) {
			mvpView.populateCount(messages);
		}
	}

	public final class ShowButtonNewDialogCommand extends ViewCommand<app.support.dialogs.SupportView> {
		/**
		 * Stored so that a late view gets the last requested button visibility.
		 */
		public final boolean showButton;

		public ShowButtonNewDialogCommand(boolean showButton) {
			super("showButtonNewDialog", AddToEndSingleStrategy.class);
			this.showButton = showButton;
		}

		@Override
		public final void apply(app.support.dialogs.SupportView mvpView) {
			mvpView.showButtonNewDialog(showButton);
		}
	}
}
