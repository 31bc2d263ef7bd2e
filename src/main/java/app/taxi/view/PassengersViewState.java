/*
 * Moxy view state for PassengersView: every call becomes a command that is queued in viewCommands,
 * applied to all attached views, and replayed to views that attach later. Progress commands share
 * one tag, and the passenger command keeps only its latest call.
 */
package app.taxi.view;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

import ru.cybenia.app.domain.model.service.Passenger;

public final class PassengersViewState extends MvpViewState<PassengersView> implements PassengersView {

    @Override
    public final void showProgress() {
        // Show and hide progress both use the tag "progress" with AddToEndSingleTagStrategy, so
        // each replaces the other in the queue and a newly attached view sees only the last
        // progress call.
        final ShowProgressCommand command = new ShowProgressCommand();
        viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (final PassengersView view : views) {
            view.showProgress();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void populatePassengers(List<Passenger> passengers, String label) {
        // The command holds the same list reference, so later changes to that list show up when it
        // is replayed.
        final PopulatePassengersCommand command = new PopulatePassengersCommand(passengers, label);
        viewCommands.beforeApply(command);
        // Without attached views the command stays queued for the next attach and afterApply is
        // not called.
        if (this.hasNotView()) {
            return;
        }
        for (final PassengersView view : views) {
            view.populatePassengers(passengers, label);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void hideProgress() {
        final HideProgressCommand command = new HideProgressCommand();
        viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (final PassengersView view : views) {
            view.hideProgress();
        }
        viewCommands.afterApply(command);
    }

    public final class HideProgressCommand extends ViewCommand<PassengersView> {
        public HideProgressCommand() {
            super("progress", AddToEndSingleTagStrategy.class);
        }

        @Override
        public final void apply(final PassengersView view) {
            view.hideProgress();
        }
    }

    public final class PopulatePassengersCommand extends ViewCommand<PassengersView> {
        public final List<Passenger> passengers;
        public final String label;

        /**
         * Later populatePassengers calls evict this one from the queue by class under
         * AddToEndSingleStrategy.
         */
        public PopulatePassengersCommand(List<Passenger> passengers, String label) {
            super("populatePassengers", AddToEndSingleStrategy.class);
            this.passengers = passengers;
            this.label = label;
        }

        @Override
        public final void apply(final PassengersView view) {
            view.populatePassengers(this.passengers, this.label);
        }
    }

    public final class ShowProgressCommand extends ViewCommand<PassengersView> {
        public ShowProgressCommand() {
            super("progress", AddToEndSingleTagStrategy.class);
        }

        @Override
        public final void apply(final PassengersView view) {
            view.showProgress();
        }
    }
}
