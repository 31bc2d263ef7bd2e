/*
 * Moxy view state for TicketsView: each call is turned into a command, passed to the queue's
 * strategy before delivery, forwarded to all attached views if any, and then finalized with
 * afterApply. Commands keep their arguments and replay the same call on views that attach later,
 * with strategies matching the interface annotations.
 */
package app.tickets;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import kotlin.Pair;

import ru.cybenia.app.domain.model.service.CommonPassenger;
import ru.cybenia.app.domain.model.service.train.TrainTicketPenalty;

public final class TicketsViewState extends MvpViewState<TicketsView> implements TicketsView {

    @Override
    public final void finish() {
        FinishCommand finishCommand = new FinishCommand();
        // OneExecutionStateStrategy queues finish; it leaves the queue only after afterApply runs,
        // which the early return below skips when no view is attached.
        this.viewCommands.beforeApply(finishCommand);
        if (hasNotView()) {
            return;
        }
        for (TicketsView ticketsView : this.views) {
            ticketsView.finish();
        }
        this.viewCommands.afterApply(finishCommand);
    }

    @Override
    public final void populateTickets(List<? extends Pair<? extends CommonPassenger, TrainTicketPenalty>> list) {
        // The command keeps the same list reference it is given, so a later replay hands views
        // that list object.
        PopulateTicketsCommand populateTicketsCommand = new PopulateTicketsCommand(list);
        this.viewCommands.beforeApply(populateTicketsCommand);
        if (hasNotView()) {
            return;
        }
        for (TicketsView ticketsView : this.views) {
            ticketsView.populateTickets(list);
        }
        this.viewCommands.afterApply(populateTicketsCommand);
    }

    @Override
    public final void showProgress() {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        this.viewCommands.beforeApply(showProgressCommand);
        if (hasNotView()) {
            return;
        }
        for (TicketsView ticketsView : this.views) {
            // Each attached view gets the call directly; the queued command serves only later
            // attachments.
            ticketsView.showProgress();
        }
        this.viewCommands.afterApply(showProgressCommand);
    }

    public final class PopulateTicketsCommand extends ViewCommand<TicketsView> {
        public final List<? extends Pair<? extends CommonPassenger, TrainTicketPenalty>> tickets;

        public PopulateTicketsCommand(List<? extends Pair<? extends CommonPassenger, TrainTicketPenalty>> list) {
            // AddToEndSingleStrategy removes any earlier populateTickets command before queuing
            // this one, so only the latest list is replayed.
            super("populateTickets", AddToEndSingleStrategy.class);
            this.tickets = list;
        }

        @Override
        public final void apply(TicketsView ticketsView) {
            ticketsView.populateTickets(this.tickets);
        }
    }

    public final class ShowProgressCommand extends ViewCommand<TicketsView> {
        public ShowProgressCommand() {
            // Uses the "progress" tag from the showProgress annotation; a later command with the
            // same tag replaces this one in the replayed state.
            super("progress", AddToEndSingleTagStrategy.class);
        }

        @Override
        public final void apply(TicketsView ticketsView) {
            ticketsView.showProgress();
        }
    }

    public final class FinishCommand extends ViewCommand<TicketsView> {
        public FinishCommand() {
            // Removed from the queue once applied, so a view that reattaches after finishing does
            // not receive it again.
            super("finish", OneExecutionStateStrategy.class);
        }

        @Override
        public final void apply(TicketsView ticketsView) {
            ticketsView.finish();
        }
    }
}
