/*
 * Moxy view state for PassengerTicketsView. Each method wraps its call in a command and queues it
 * with beforeApply; only if a view is attached does it run the call on every view and call
 * afterApply. finish executes once and populateTickets keeps only the latest list. showProgress
 * and hideProgress share the progress tag, so only the later of them replays to a view that
 * attaches afterwards.
 */
package app.presentation.service;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

import ru.cybenia.app.domain.model.service.CommonPassenger;

public final class PassengerTicketsViewState extends MvpViewState<PassengerTicketsView> implements PassengerTicketsView {

    public final class FinishCommand extends ViewCommand<PassengerTicketsView> {

        public FinishCommand() {
            super("finish", OneExecutionStateStrategy.class);
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(PassengerTicketsView passengerTicketsView) {
            passengerTicketsView.finish();
        }
    }

    public final class PopulateTicketsCommand extends ViewCommand<PassengerTicketsView> {
        public final List<? extends CommonPassenger> passengers;

        public PopulateTicketsCommand(List<? extends CommonPassenger> list) {
            super("populateTickets", AddToEndSingleStrategy.class);
            // The list reference is stored as given and is not copied here.
            this.passengers = list;
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(PassengerTicketsView passengerTicketsView) {
            passengerTicketsView.populateTickets(this.passengers);
        }
    }

    @Override
    public void finish() {
        FinishCommand finishCommand = new FinishCommand();
        // A finish issued with no view attached stays queued and runs when the next view attaches;
        // afterApply then removes it.
        this.viewCommands.beforeApply(finishCommand);
        if (!hasNotView()) {
            for (PassengerTicketsView passengerTicketsView : this.views) {
                passengerTicketsView.finish();
            }
            this.viewCommands.afterApply(finishCommand);
        }
    }

    @Override
    public void populateTickets(List<? extends CommonPassenger> list) {
        PopulateTicketsCommand populateTicketsCommand = new PopulateTicketsCommand(list);
        this.viewCommands.beforeApply(populateTicketsCommand);
        if (!hasNotView()) {
            for (PassengerTicketsView passengerTicketsView : this.views) {
                passengerTicketsView.populateTickets(list);
            }
            this.viewCommands.afterApply(populateTicketsCommand);
        }
    }

    @Override
    public void showProgress() {
        ShowProgressCommand command = new ShowProgressCommand();
        viewCommands.beforeApply(command);
        // The early return has the same effect as the if-blocks above: with no view, the command
        // stays queued and afterApply is skipped.
        if (hasNotView()) {
            return;
        }
        for (PassengerTicketsView view : views) {
            view.showProgress();
        }
        viewCommands.afterApply(command);
    }

    public final class ShowProgressCommand extends ViewCommand<PassengerTicketsView> {
        public ShowProgressCommand() {
            // Shares the progress tag with HideProgressCommand; for example, showProgress followed
            // by hideProgress while detached leaves only hideProgress to replay.
            super("progress", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(PassengerTicketsView view) {
            view.showProgress();
        }
    }

    @Override
    public void hideProgress() {
        HideProgressCommand command = new HideProgressCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (PassengerTicketsView view : views) {
            view.hideProgress();
        }
        viewCommands.afterApply(command);
    }

    public final class HideProgressCommand extends ViewCommand<PassengerTicketsView> {
        public HideProgressCommand() {
            // The progress tag makes this command replace a queued ShowProgressCommand rather than
            // stack with it.
            super("progress", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(PassengerTicketsView view) {
            view.hideProgress();
        }
    }
}
