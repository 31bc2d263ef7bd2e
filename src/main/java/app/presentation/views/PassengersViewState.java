/*
 * Stores each PassengersView call as a Moxy command and forwards it to the attached views. The
 * passenger list and the button state each keep only their last command, so a view attaching later
 * gets the current list and button state. The close-dialog command is dropped from the queue after
 * it has been delivered to attached views.
 */
package app.presentation.views;

import java.util.Iterator;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.cybenia.app.domain.model.service.Passenger;

public final class PassengersViewState extends MvpViewState<PassengersView> implements PassengersView {
    @java.lang.Override
    public final void showPassengers(List<Passenger> passengers) {
        PassengersViewState.PopulatePassengersCommand command = new PassengersViewState.PopulatePassengersCommand(passengers);
        // Recording happens before the view check, so a list shown while detached is not lost.
        this.viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            PassengersView v = (PassengersView)iterator.next();
            v.showPassengers(passengers);
        }

        this.viewCommands.afterApply(command);
    }

    @java.lang.Override
    public final void setButtonEnabled(boolean enabled) {
        // Replay uses the enabled value stored in this command, so the restored button matches the
        // last call.
        PassengersViewState.EnableButtonCommand command = new PassengersViewState.EnableButtonCommand(enabled);
        this.viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            PassengersView v = (PassengersView)iterator.next();
            v.setButtonEnabled(enabled);
        }

        this.viewCommands.afterApply(command);
    }

    @java.lang.Override
    public final void closeDialog() {
        PassengersViewState.CloseDialogCommand command = new PassengersViewState.CloseDialogCommand();
        this.viewCommands.beforeApply(command);

        // With no view attached the close stays queued and reaches the next view that attaches.
        if (hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            PassengersView v = (PassengersView)iterator.next();
            v.closeDialog();
        }

        // Removes the close-dialog command, so a view attaching afterwards does not receive it
        // again.
        this.viewCommands.afterApply(command);
    }

    public final class PopulatePassengersCommand extends ViewCommand<PassengersView> {
        public final List<Passenger> passengers;

        public PopulatePassengersCommand(List<Passenger> passengers) {
            // Earlier passenger lists are removed from the queue before this one is appended.
            super("populatePassengers", AddToEndSingleStrategy.class);

            this.passengers = passengers;
        }

        @java.lang.Override
        public final void apply(PassengersView v) {
            v.showPassengers(this.passengers);
        }
    }

    public final class EnableButtonCommand extends ViewCommand<PassengersView> {
        public final boolean enabled;

        public EnableButtonCommand(boolean enabled) {
            // Tag "enableButton" with AddToEndSingleStrategy: setButtonEnabled(false) then
            // setButtonEnabled(true) leaves only the true command queued.
            super("enableButton", AddToEndSingleStrategy.class);

            this.enabled = enabled;
        }

        @java.lang.Override
        public final void apply(PassengersView v) {
            v.setButtonEnabled(this.enabled);
        }
    }

    public final class CloseDialogCommand extends ViewCommand<PassengersView> {
        public CloseDialogCommand() {
            super("closeDialog", OneExecutionStateStrategy.class);
        }

        @java.lang.Override
        public final void apply(PassengersView v) {
            v.closeDialog();
        }
    }
}
