/*
 * Moxy view state for PassengersView that turns each view call into a command and forwards it to
 * the attached views. Each method builds a command and lets the command queue record it by its
 * strategy. It then calls every attached view and tells the queue that the call was applied.
 * Commands left in the queue are replayed through their apply method when a view attaches.
 */
package app.passengers;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.cybenia.app.domain.model.service.CommonPassenger;

public final class PassengersViewState extends MvpViewState<PassengersView> implements PassengersView {

    // -----------------------------------------------------------------------------
    // Commands
    // -----------------------------------------------------------------------------

    @Override
    public final void finish() {
        FinishCommand command = new FinishCommand();
        // Recording happens before the no-view check, so a finish issued while no view is attached
        // still waits in the queue and reaches the next view to attach.
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (PassengersView view : views) {
            view.finish();
        }
        // For the one-execution strategy this removes the command after delivery, so a reattaching
        // view does not get finish again; it is skipped when no view is attached.
        viewCommands.afterApply(command);
    }

    @Override
    public final void populateTickets(List<? extends CommonPassenger> passengers) {
        PopulateTicketsCommand command = new PopulateTicketsCommand(passengers);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (PassengersView view : views) {
            view.populateTickets(passengers);
        }
        viewCommands.afterApply(command);
    }

    // -----------------------------------------------------------------------------
    // Classes
    // -----------------------------------------------------------------------------

    public final class FinishCommand extends ViewCommand {
        @Override
        public final void apply(MvpView view) {
            ((PassengersView) view).finish();
        }

        public FinishCommand() {
            super("finish", OneExecutionStateStrategy.class);
        }
    }

    public final class PopulateTicketsCommand extends ViewCommand {
        public final List<? extends CommonPassenger> passengers;

        public PopulateTicketsCommand(List<? extends CommonPassenger> passengers) {
            // AddToEndSingle drops any earlier populateTickets command, so only the newest
            // passenger list is replayed.
            super("populateTickets", AddToEndSingleStrategy.class);
            this.passengers = passengers;
        }

        @Override
        public final void apply(MvpView view) {
            ((PassengersView) view).populateTickets(passengers);
        }
    }

}
