/*
 * Moxy view state for the trip request screen. Each call becomes a command that the queue records
 * by strategy and then passes to every attached view, or only queues when none is attached. The
 * request list and the shimmer each keep just their latest command, and the two progress commands
 * displace each other through a shared tag.
 */
package app.request;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

import ru.cybenia.app.domain.model.desktop.TripRequest;

public final class TripRequestsViewState extends MvpViewState<TripRequestsView> implements TripRequestsView {
    public final class PopulateRequestsCommand extends ViewCommand {
        /**
         * Keeps the list reference it was given; replay hands that same list to a new view.
         */
        public final List<? extends TripRequest> requests;
        public PopulateRequestsCommand(List<? extends TripRequest> list) {
            super("populateRequests", AddToEndSingleStrategy.class);
            this.requests = list;
        }
        @Override
        public final void apply(MvpView view) {
            ((TripRequestsView) view).populateRequests(this.requests);
        }
    }

    /**
     * Despite its generic name this is the hide command; it shares the "progress" tag with
     * ShowProgressCommand, so whichever of show or hide ran last is the only one replayed.
     */
    public final class ProgressCommand extends ViewCommand {
        public ProgressCommand() {
            super("progress", AddToEndSingleTagStrategy.class);
        }
        @Override
        public final void apply(MvpView view) {
            ((TripRequestsView) view).hideProgress();
        }
    }

    /**
     * Its own name keeps it apart from populateRequests, so both can be queued. The newest command
     * of a name moves to the end, so calling the shimmer after a list replays the shimmer last.
     */
    public final class ShowLoadingShimmerCommand extends ViewCommand {
        public ShowLoadingShimmerCommand() {
            super("showLoadingShimmer", AddToEndSingleStrategy.class);
        }
        @Override
        public final void apply(MvpView view) {
            ((TripRequestsView) view).showLoadingShimmer();
        }
    }

    @Override
    public final void showLoadingShimmer() {
        ShowLoadingShimmerCommand command = new ShowLoadingShimmerCommand();
        // Recorded before the view check so the shimmer is queued for a later view even when none
        // is attached.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        java.util.Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((TripRequestsView) iterator.next()).showLoadingShimmer();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void populateRequests(List<? extends TripRequest> processingOrders) {
        PopulateRequestsCommand command = new PopulateRequestsCommand(processingOrders);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        java.util.Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((TripRequestsView) iterator.next()).populateRequests(processingOrders);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void hideProgress() {
        ProgressCommand command = new ProgressCommand();
        this.viewCommands.beforeApply(command);
        // With no view, forwarding and afterApply are skipped, leaving the hide queued for replay.
        if (this.hasNotView()) {
            return;
        }
        java.util.Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((TripRequestsView) iterator.next()).hideProgress();
        }
        this.viewCommands.afterApply(command);
    }

    public final class ShowProgressCommand extends ViewCommand {
        public ShowProgressCommand() {
            super("progress", AddToEndSingleTagStrategy.class);
        }
        @Override
        public final void apply(MvpView view) {
            ((TripRequestsView) view).showProgress();
        }
    }

    @Override
    public final void showProgress() {
        ShowProgressCommand command = new ShowProgressCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        java.util.Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((TripRequestsView) iterator.next()).showProgress();
        }
        this.viewCommands.afterApply(command);
    }
}
