/*
 * Moxy view state that records each RouteView call as a command in viewCommands, forwards it to
 * every attached view, and replays the queue to views attached later. Both commands use
 * AddToEndSingleStrategy, so the queue holds at most one of each, the newest.
 */
package app.route.view;

import java.time.LocalDate;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public final class RouteViewState extends MvpViewState<RouteView> implements RouteView {

    @Override
    public final void populateRoute() {
        final PopulateRouteCommand command = new PopulateRouteCommand();
        // beforeApply updates the queue first so that a view attached later still receives this
        // call.
        viewCommands.beforeApply(command);
        // With no view attached the call is only queued, and afterApply is skipped.
        if (this.hasNotView()) {
            return;
        }
        for (final RouteView view : views) {
            view.populateRoute();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void populateDate(LocalDate localDate) {
        final PopulateDateCommand command = new PopulateDateCommand(localDate);
        viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (final RouteView view : views) {
            view.populateDate(localDate);
        }
        viewCommands.afterApply(command);
    }

    public final class PopulateDateCommand extends ViewCommand<RouteView> {

        /**
         * Kept so the date can be replayed on restore.
         */
        public final LocalDate date;

        public PopulateDateCommand(final LocalDate date) {
            super("populateDate", AddToEndSingleStrategy.class);
            this.date = date;
        }

        @Override
        public final void apply(final RouteView view) {
            view.populateDate(this.date);
        }
    }

    public final class PopulateRouteCommand extends ViewCommand<RouteView> {

        public PopulateRouteCommand() {
            super("populateRoute", AddToEndSingleStrategy.class);
        }

        @Override
        public final void apply(final RouteView view) {
            view.populateRoute();
        }
    }
}
