/*
 * Moxy view state for the pre-approved trip picker: each call is queued through
 * viewCommands.beforeApply, forwarded to every attached view unless none is attached, then handed
 * to afterApply. A view that attaches later receives the newest apply flag, the newest trip list
 * and any close still pending, since close is one-shot.
 */
package app.presentation.views;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.cybenia.app.domain.model.allevo.TripPreApproved;

public final class PreApprovedTripSelectorViewState extends MvpViewState<PreApprovedTripSelectorView> implements PreApprovedTripSelectorView {
    @Override
    public final void setApplyEnabled(boolean enable) {
        PreApprovedTripSelectorViewState.EnableButtonCommand command = new PreApprovedTripSelectorViewState.EnableButtonCommand(enable);
        // Queued before the view check, so the flag survives until a view attaches.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (PreApprovedTripSelectorView view : this.views) {
            view.setApplyEnabled(enable);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public final void close() {
        PreApprovedTripSelectorViewState.CloseCommand command = new PreApprovedTripSelectorViewState.CloseCommand();
        // With no view attached, the close stays queued and runs once on attach; after a direct
        // delivery, afterApply removes it.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (PreApprovedTripSelectorView view : this.views) {
            view.close();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public final void showTrips(List<TripPreApproved> trips) {
        // Only the list reference is stored.
        PreApprovedTripSelectorViewState.PopulateTripsCommand command = new PreApprovedTripSelectorViewState.PopulateTripsCommand(trips);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (PreApprovedTripSelectorView view : this.views) {
            view.showTrips(trips);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Tagged "populateRecyclerView"; AddToEndSingleStrategy keeps only the newest command of this
     * class.
     */
    public final class PopulateTripsCommand extends ViewCommand<PreApprovedTripSelectorView> {
        public final List<TripPreApproved> trips;

        public PopulateTripsCommand(List<TripPreApproved> trips) {
            super("populateRecyclerView", AddToEndSingleStrategy.class);
            this.trips = trips;
        }

        @Override
        public final void apply(PreApprovedTripSelectorView mvpView) {
            mvpView.showTrips(this.trips);
        }
    }

    /**
     * Tag "enableButton"; replays setApplyEnabled with the stored flag.
     */
    public final class EnableButtonCommand extends ViewCommand<PreApprovedTripSelectorView> {
        public final boolean enable;

        public EnableButtonCommand(boolean enable) {
            super("enableButton", AddToEndSingleStrategy.class);
            this.enable = enable;
        }

        @Override
        public final void apply(PreApprovedTripSelectorView mvpView) {
            mvpView.setApplyEnabled(this.enable);
        }
    }

    /**
     * No payload; OneExecutionStateStrategy drops it after one application.
     */
    public final class CloseCommand extends ViewCommand<PreApprovedTripSelectorView> {
        public CloseCommand() {
            super("close", OneExecutionStateStrategy.class);
        }

        @Override
        public final void apply(PreApprovedTripSelectorView mvpView) {
            mvpView.close();
        }
    }
}
