/*
 * Moxy view state for TripsView. populateTrips, showProgress and hideProgress each become a
 * command that the queue records by its strategy. The call is then forwarded to every attached
 * view and marked applied. Views that attach later receive the queued commands, which gives them
 * the newest trips list and the newest progress state.
 */
package app.trips;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

import ru.cybenia.app.domain.model.Trip;

public final class TripsViewState extends MvpViewState<TripsView> implements TripsView {

    // -----------------------------------------------------------------------------
    // Commands
    // -----------------------------------------------------------------------------

    @Override
    public final void populateTrips(List<Trip> trips) {
        PopulateTripsCommand command = new PopulateTripsCommand(trips);
        // The command is queued before the no-view check, so trips loaded while no view is
        // attached are shown once a view attaches.
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (TripsView view : views) {
            view.populateTrips(trips);
        }
        // afterApply does nothing for these strategies, so the command stays queued for later
        // attaches.
        viewCommands.afterApply(command);
    }

    @Override
    public final void showProgress() {
        ShowProgressCommand command = new ShowProgressCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (TripsView view : views) {
            view.showProgress();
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
        for (TripsView view : views) {
            view.hideProgress();
        }
        viewCommands.afterApply(command);
    }

    // -----------------------------------------------------------------------------
    // Classes
    // -----------------------------------------------------------------------------

    public final class PopulateTripsCommand extends ViewCommand {
        public final List<Trip> trips;

        public PopulateTripsCommand(List<Trip> trips) {
            super("populateTrips", AddToEndSingleStrategy.class);
            // The command holds the caller's list itself, so replay shows its contents as they are
            // at replay time.
            this.trips = trips;
        }

        @Override
        public final void apply(MvpView view) {
            ((TripsView) view).populateTrips(trips);
        }
    }

    public final class ShowProgressCommand extends ViewCommand {
        @Override
        public final void apply(MvpView view) {
            ((TripsView) view).showProgress();
        }

        public ShowProgressCommand() {
            // Show and hide share the progress tag, so the queue keeps whichever came last. A
            // hideProgress after showProgress leaves only the hide command, and a view that
            // attaches then sees no progress.
            super("progress", AddToEndSingleTagStrategy.class);
        }
    }

    public final class HideProgressCommand extends ViewCommand {
        @Override
        public final void apply(MvpView view) {
            ((TripsView) view).hideProgress();
        }

        public HideProgressCommand() {
            // It has the same tag as ShowProgressCommand, so a later showProgress replaces this
            // command.
            super("progress", AddToEndSingleTagStrategy.class);
        }
    }

}
