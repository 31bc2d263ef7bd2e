/*
 * Moxy view state for DesktopTripsView: each method queues a ViewCommand holding its arguments and
 * forwards the call to every attached view, or only queues it when none is attached. Trip list,
 * request counter, filtering indicator and empty-filter commands use AddToEndSingle, keeping the
 * latest of each for replay. The three shimmer commands use OneExecution, so each is delivered
 * once and then leaves the queue. Both progress commands share the tag "progress" and replace each
 * other.
 */
package app.desktop.trips;

import java.util.List;
import java.util.Map;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.cybenia.app.domain.model.desktop.IxteTo;
import ru.cybenia.app.domain.model.desktop.IxteToContainer;
import ru.cybenia.app.domain.model.desktop.TripRequestCategory;

public final class DesktopTripsViewState extends MvpViewState<DesktopTripsView> implements DesktopTripsView {

    /**
     * Stores the list reference passed in, without copying; apply replays it to a view that
     * attaches later.
     */
    public final class PopulateTripsCommand extends ViewCommand<DesktopTripsView> {

        private final List<IxteTo> trips;

        public PopulateTripsCommand(final List<IxteTo> trips) {
            super("populateTrips", AddToEndSingleStrategy.class);
            this.trips = trips;
        }

        @Override
        public final void apply(final DesktopTripsView desktopTripsView) {
            desktopTripsView.populateTrips(this.trips);
        }
    }

    @Override
    public final void populateTrips(final List<IxteTo> trips) {
        final PopulateTripsCommand populateTripsCommand = new PopulateTripsCommand(trips);
        // Queue first: AddToEndSingle drops any earlier PopulateTripsCommand and appends this one,
        // so the queue never holds two trip lists.
        this.viewCommands.beforeApply(populateTripsCommand);
        // With no view attached, the command stays queued and reaches the next view that attaches
        // through apply.
        if (this.hasNotView()) {
            return;
        }

        // Attached views get the call directly; apply is used only for replay.
        for (final DesktopTripsView desktopTripsView : this.views) {
            desktopTripsView.populateTrips(trips);
        }

        // Skipped on the early return; under AddToEndSingle the command stays queued either way.
        this.viewCommands.afterApply(populateTripsCommand);
    }

    public final class PopulateRequestCounterCommand extends ViewCommand<DesktopTripsView> {

        /**
         * Count per category, stored as the same map object given to populateRequestCounter.
         */
        private final Map<TripRequestCategory, Integer> counts;

        public PopulateRequestCounterCommand(final Map<TripRequestCategory, Integer> counts) {
            super("populateRequestCounter", AddToEndSingleStrategy.class);
            this.counts = counts;
        }

        @Override
        public final void apply(final DesktopTripsView desktopTripsView) {
            desktopTripsView.populateRequestCounter(this.counts);
        }
    }

    @Override
    public final void populateRequestCounter(final Map<TripRequestCategory, Integer> counts) {
        // The map goes into the queue unchanged, and an earlier counter command is dropped.
        final PopulateRequestCounterCommand populateRequestCounterCommand = new PopulateRequestCounterCommand(counts);
        this.viewCommands.beforeApply(populateRequestCounterCommand);
        if (this.hasNotView()) {
            return;
        }

        for (final DesktopTripsView desktopTripsView : this.views) {
            desktopTripsView.populateRequestCounter(counts);
        }

        this.viewCommands.afterApply(populateRequestCounterCommand);
    }

    /**
     * Only the last visibility flag is replayed; for example true then false before a view
     * attaches replays false.
     */
    public final class UpdateFilteringIndicatorCommand extends ViewCommand<DesktopTripsView> {

        private final boolean visible;

        public UpdateFilteringIndicatorCommand(final boolean visible) {
            super("updateFilteringIndicator", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public final void apply(final DesktopTripsView desktopTripsView) {
            desktopTripsView.updateFilteringIndicator(this.visible);
        }
    }

    @Override
    public final void updateFilteringIndicator(final boolean visible) {
        final UpdateFilteringIndicatorCommand updateFilteringIndicatorCommand = new UpdateFilteringIndicatorCommand(visible);
        this.viewCommands.beforeApply(updateFilteringIndicatorCommand);
        if (this.hasNotView()) {
            return;
        }

        for (final DesktopTripsView desktopTripsView : this.views) {
            desktopTripsView.updateFilteringIndicator(visible);
        }

        this.viewCommands.afterApply(updateFilteringIndicatorCommand);
    }

    /**
     * Queued form of removeEmptyFilter; a newer container replaces the one queued before.
     */
    public final class RemoveEmptyFilterCommand extends ViewCommand<DesktopTripsView> {

        private final IxteToContainer container;

        public RemoveEmptyFilterCommand(final IxteToContainer container) {
            super("removeEmptyFilter", AddToEndSingleStrategy.class);
            this.container = container;
        }

        @Override
        public final void apply(final DesktopTripsView desktopTripsView) {
            desktopTripsView.removeEmptyFilter(this.container);
        }
    }

    @Override
    public final void removeEmptyFilter(final IxteToContainer container) {
        final RemoveEmptyFilterCommand removeEmptyFilterCommand = new RemoveEmptyFilterCommand(container);
        this.viewCommands.beforeApply(removeEmptyFilterCommand);
        if (this.hasNotView()) {
            return;
        }

        for (final DesktopTripsView desktopTripsView : this.views) {
            // Every attached view receives the same container object.
            desktopTripsView.removeEmptyFilter(container);
        }

        this.viewCommands.afterApply(removeEmptyFilterCommand);
    }

    public final class ShowTripShimmerCommand extends ViewCommand<DesktopTripsView> {

        public ShowTripShimmerCommand() {
            // OneExecution: the command waits in the queue until delivered to a view, then
            // afterApply removes it, so a view that reattaches later does not see the shimmer
            // again.
            super("showTripShimmerItem", OneExecutionStateStrategy.class);
        }

        @Override
        public final void apply(final DesktopTripsView desktopTripsView) {
            desktopTripsView.showTripShimmer();
        }
    }

    @Override
    public final void showTripShimmer() {
        final ShowTripShimmerCommand showTripShimmerCommand = new ShowTripShimmerCommand();
        // If no view is attached, the command remains queued and runs once on the next attach.
        this.viewCommands.beforeApply(showTripShimmerCommand);
        if (this.hasNotView()) {
            return;
        }

        for (final DesktopTripsView desktopTripsView : this.views) {
            desktopTripsView.showTripShimmer();
        }

        // Removes the shimmer command now that the views have received it.
        this.viewCommands.afterApply(showTripShimmerCommand);
    }

    public final class ShowCategoryShimmerCommand extends ViewCommand<DesktopTripsView> {

        public ShowCategoryShimmerCommand() {
            // Calling showCategoryShimmer twice with no view attached queues two commands, since
            // OneExecution replaces nothing.
            super("showCategoryShimmerItem", OneExecutionStateStrategy.class);
        }

        @Override
        public final void apply(final DesktopTripsView desktopTripsView) {
            desktopTripsView.showCategoryShimmer();
        }
    }

    @Override
    public final void showCategoryShimmer() {
        final ShowCategoryShimmerCommand showCategoryShimmerCommand = new ShowCategoryShimmerCommand();
        this.viewCommands.beforeApply(showCategoryShimmerCommand);
        if (this.hasNotView()) {
            return;
        }

        for (final DesktopTripsView desktopTripsView : this.views) {
            desktopTripsView.showCategoryShimmer();
        }

        this.viewCommands.afterApply(showCategoryShimmerCommand);
    }

    public final class ShowFilterShimmerCommand extends ViewCommand<DesktopTripsView> {

        public ShowFilterShimmerCommand() {
            super("showFilterShimmerItem", OneExecutionStateStrategy.class);
        }

        @Override
        public final void apply(final DesktopTripsView desktopTripsView) {
            desktopTripsView.showFilterShimmer();
        }
    }

    @Override
    public final void showFilterShimmer() {
        final ShowFilterShimmerCommand showFilterShimmerCommand = new ShowFilterShimmerCommand();
        this.viewCommands.beforeApply(showFilterShimmerCommand);
        if (this.hasNotView()) {
            return;
        }

        // With several views attached, all of them get the filter shimmer before the command is
        // removed.
        for (final DesktopTripsView desktopTripsView : this.views) {
            desktopTripsView.showFilterShimmer();
        }

        this.viewCommands.afterApply(showFilterShimmerCommand);
    }

    /**
     * apply calls hideProgress, so this is the queued form of hideProgress below, sharing the
     * "progress" tag with ShowProgressOnCommand.
     */
    public final class ShowProgressCommand extends ViewCommand<DesktopTripsView> {

        public ShowProgressCommand() {
            super("progress", AddToEndSingleTagStrategy.class);
        }

        @Override
        public final void apply(final DesktopTripsView desktopTripsView) {
            desktopTripsView.hideProgress();
        }
    }

    @Override
    public final void hideProgress() {
        // AddToEndSingleTag removes any queued command tagged "progress", including a pending
        // show, so a hide after a show leaves only the hide to replay.
        final ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        this.viewCommands.beforeApply(showProgressCommand);
        if (this.hasNotView()) {
            return;
        }

        for (final DesktopTripsView desktopTripsView : this.views) {
            desktopTripsView.hideProgress();
        }

        this.viewCommands.afterApply(showProgressCommand);
    }


    /**
     * Queued form of showProgress; being tagged "progress", it replaces a queued hide, so the
     * latest of show or hide wins.
     */
    public final class ShowProgressOnCommand extends ViewCommand<DesktopTripsView> {

        public ShowProgressOnCommand() {
            super("progress", AddToEndSingleTagStrategy.class);
        }

        @Override
        public final void apply(final DesktopTripsView desktopTripsView) {
            desktopTripsView.showProgress();
        }
    }

    @Override
    public final void showProgress() {
        // As with hideProgress, the command stays queued, so a reattached view gets the progress
        // indicator shown again.
        final ShowProgressOnCommand command = new ShowProgressOnCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (final DesktopTripsView desktopTripsView : this.views) {
            desktopTripsView.showProgress();
        }

        this.viewCommands.afterApply(command);
    }
}
