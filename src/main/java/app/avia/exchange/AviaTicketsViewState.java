/*
 * Moxy view state that records each call made on AviaTicketsView as a command, forwards the call
 * at once to every attached view, and replays the surviving commands to views that attach later.
 * Each public method builds a command and lets its strategy update the command queue in
 * beforeApply. It then skips delivery if no view is attached, and runs afterApply only after
 * delivery. Show and hide progress share the "progress" tag, so the queue keeps only whichever of
 * the two came last.
 */
package app.avia.exchange;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.cybenia.app.domain.model.service.avia.AviaTicket;

public final class AviaTicketsViewState extends MvpViewState<app.avia.exchange.AviaTicketsView> implements app.avia.exchange.AviaTicketsView {
	@Override
	public final void showProgress() {
		ShowProgressCommand command = new ShowProgressCommand();
		// beforeApply runs before the view check, so the command is queued even when no view is
		// attached and is replayed on attach.
		viewCommands.beforeApply(command);
		if (hasNotView()) {
			return;
		}

		for (app.avia.exchange.AviaTicketsView view : views) {
			view.showProgress();
		}
		viewCommands.afterApply(command);
	}

	@Override
	public final void close() {
		CloseCommand command = new CloseCommand();
		// OneExecutionStateStrategy keeps the command queued until afterApply removes it.
		// Returning early with no view leaves it pending, so close reaches the next view to attach
		// exactly once.
		viewCommands.beforeApply(command);
		if (hasNotView()) {
			return;
		}

		for (app.avia.exchange.AviaTicketsView view : views) {
			view.close();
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

		for (app.avia.exchange.AviaTicketsView view : views) {
			view.hideProgress();
		}
		viewCommands.afterApply(command);
	}

	@Override
	public final void populateTickets(List<AviaTicket> tickets) {
		PopulateTicketsCommand command = new PopulateTicketsCommand(tickets);
		viewCommands.beforeApply(command);
		if (hasNotView()) {
			return;
		}

		for (app.avia.exchange.AviaTicketsView view : views) {
			view.populateTickets(tickets);
		}
		viewCommands.afterApply(command);
	}

	public final class PopulateTicketsCommand extends ViewCommand<app.avia.exchange.AviaTicketsView> {
		public final List<AviaTicket> tickets;

		public PopulateTicketsCommand(List<AviaTicket> tickets) {
			// AddToEndSingleStrategy drops any earlier PopulateTicketsCommand, so after two calls
			// only the second list is replayed.
			super("populateTickets", AddToEndSingleStrategy.class);
			this.tickets = tickets;
		}

		@Override
		public final void apply(app.avia.exchange.AviaTicketsView mvpView) {
			mvpView.populateTickets(tickets);
		}
	}

	public final class CloseCommand extends ViewCommand<app.avia.exchange.AviaTicketsView> {
		public CloseCommand() {
			super("close", OneExecutionStateStrategy.class);
		}

		@Override
		public final void apply(app.avia.exchange.AviaTicketsView mvpView) {
			mvpView.close();
		}
	}

	public final class ShowProgressCommand extends ViewCommand<app.avia.exchange.AviaTicketsView> {
		public ShowProgressCommand() {
			super("progress", AddToEndSingleTagStrategy.class);
		}

		@Override
		public final void apply(app.avia.exchange.AviaTicketsView mvpView) {
			mvpView.showProgress();
		}
	}

	public final class HideProgressCommand extends ViewCommand<app.avia.exchange.AviaTicketsView> {
		public HideProgressCommand() {
			super("progress", AddToEndSingleTagStrategy.class);
		}

		@Override
		public final void apply(app.avia.exchange.AviaTicketsView mvpView) {
			mvpView.hideProgress();
		}
	}
}
