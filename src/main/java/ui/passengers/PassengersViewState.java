/*
 * Records calls to the passenger list so they reach attached views now and can be replayed to
 * views that attach later. Each method builds a command with its arguments, lets
 * viewCommands.beforeApply update the replay queue by the command's strategy, and, only when a
 * view is attached, calls every view and then afterApply. The nested commands repeat the call on a
 * view being restored.
 */
package ui.passengers;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.cybenia.app.domain.model.service.Passenger;

public final class PassengersViewState extends MvpViewState<PassengersView> implements PassengersView {
    @Override
    public final void populatePassengers(List<Passenger> passengers) {
        // Matched by class, so the queue keeps only the latest passenger list. The list reference
        // itself is stored, not copied.
        ui.passengers.PassengersViewState.PopulatePassengersCommand command = new ui.passengers.PassengersViewState.PopulatePassengersCommand(passengers);
        viewCommands.beforeApply(command);
        // The command is already queued at this point, so returning defers it to the next
        // attaching view.
        if (hasNotView()) {
            return;
        }

        for (PassengersView view : views) {
            view.populatePassengers(passengers);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public final void hideKeyboard() {
        // One-shot: if no view is attached it waits and runs on the next attach; afterwards
        // afterApply removes it so it is not repeated.
        ui.passengers.PassengersViewState.HideKeyboardCommand command = new ui.passengers.PassengersViewState.HideKeyboardCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (PassengersView view : views) {
            view.hideKeyboard();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public final void showProgress() {
        ui.passengers.PassengersViewState.ShowProgressCommand command = new ui.passengers.PassengersViewState.ShowProgressCommand();
        // The progress tag is shared with hideProgress, so only the most recent of the two is kept
        // for replay.
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (PassengersView view : views) {
            view.showProgress();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public final void enableButton(boolean enabled) {
        // The flag rides with the command, so enableButton(false) after enableButton(true) leaves
        // only the disabled state queued.
        ui.passengers.PassengersViewState.EnableButtonCommand command = new ui.passengers.PassengersViewState.EnableButtonCommand(enabled);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (PassengersView view : views) {
            view.enableButton(enabled);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public final void hideProgress() {
        ui.passengers.PassengersViewState.HideProgressCommand command = new ui.passengers.PassengersViewState.HideProgressCommand();
        // This replaces a queued show command with the same tag, so a reattached view starts with
        // progress hidden.
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (PassengersView view : views) {
            view.hideProgress();
        }

        viewCommands.afterApply(command);
    }

    public final class PopulatePassengersCommand extends ViewCommand {
        public final List<Passenger> passengers;

        public PopulatePassengersCommand(List<Passenger> passengers) {
            super("populatePassengers", AddToEndSingleStrategy.class);
            this.passengers = passengers;
        }

        /**
         * apply runs on replay; the cast holds because this view state is typed
         * MvpViewState<PassengersView>.
         */
        @Override
        public final void apply(MvpView view) {
            ((PassengersView) view).populatePassengers(passengers);
        }
    }

    public final class EnableButtonCommand extends ViewCommand {
        public final boolean enabled;

        public EnableButtonCommand(boolean enabled) {
            super("enableButton", AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public final void apply(MvpView view) {
            ((PassengersView) view).enableButton(enabled);
        }
    }

    public final class HideKeyboardCommand extends ViewCommand {
        @Override
        public final void apply(MvpView view) {
            ((PassengersView) view).hideKeyboard();
        }

        public HideKeyboardCommand() {
            // The tag is the method name, but one-shot commands are not matched by tag.
            super("hideKeyboard", OneExecutionStateStrategy.class);
        }
    }

    public final class ShowProgressCommand extends ViewCommand {
        @Override
        public final void apply(MvpView view) {
            ((PassengersView) view).showProgress();
        }

        public ShowProgressCommand() {
            // AddToEndSingleTagStrategy compares this tag, which lets the show and hide commands
            // replace each other.
            super("progress", AddToEndSingleTagStrategy.class);
        }
    }

    public final class HideProgressCommand extends ViewCommand {
        @Override
        public final void apply(MvpView view) {
            ((PassengersView) view).hideProgress();
        }

        public HideProgressCommand() {
            super("progress", AddToEndSingleTagStrategy.class);
        }
    }
}
