/*
 * Keeps a Moxy command queue for RailwayStationsView and relays each call to every attached view.
 * Methods first record the command, return early when the views set is empty, and otherwise call
 * the view and then afterApply. Progress commands share the tag "progress", the station list keeps
 * only its newest command, and selection is removed from the queue once delivered. A view
 * attaching later thus gets the current progress state and stations but no old selection.
 */
package app.presentation.views;

import java.util.Iterator;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.cybenia.app.domain.model.RailwayStation;

public final class RailwayStationsViewState extends MvpViewState<RailwayStationsView> implements RailwayStationsView {
    @java.lang.Override
    public final void showProgress() {
        RailwayStationsViewState.ShowProgressCommand command = new RailwayStationsViewState.ShowProgressCommand();
        // Recording before the view check keeps the progress state for a view that attaches later.
        this.viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            RailwayStationsView v = (RailwayStationsView)iterator.next();
            v.showProgress();
        }

        this.viewCommands.afterApply(command);
    }

    @java.lang.Override
    public final void onStationSelected() {
        RailwayStationsViewState.OnStationSelectedCommand command = new RailwayStationsViewState.OnStationSelectedCommand();
        this.viewCommands.beforeApply(command);

        // An early return leaves the selection command queued; the next attached view receives it
        // once, and then it is removed.
        if (hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            RailwayStationsView v = (RailwayStationsView)iterator.next();
            v.onStationSelected();
        }

        // Here afterApply removes the selection command, because its strategy is one-shot.
        this.viewCommands.afterApply(command);
    }

    @java.lang.Override
    public final void hideProgress() {
        RailwayStationsViewState.HideProgressCommand command = new RailwayStationsViewState.HideProgressCommand();
        this.viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            RailwayStationsView v = (RailwayStationsView)iterator.next();
            v.hideProgress();
        }

        this.viewCommands.afterApply(command);
    }

    @java.lang.Override
    public final void showStations(List<RailwayStation> stations) {
        // The command keeps a reference to the given list, so the replayed stations are that same
        // list object.
        RailwayStationsViewState.PopulateStationsCommand command = new RailwayStationsViewState.PopulateStationsCommand(stations);
        this.viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            RailwayStationsView v = (RailwayStationsView)iterator.next();
            v.showStations(stations);
        }

        this.viewCommands.afterApply(command);
    }

    public final class ShowProgressCommand extends ViewCommand<RailwayStationsView> {
        public ShowProgressCommand() {
            // showProgress and hideProgress evict each other through the shared tag: show, hide,
            // show leaves only the last show queued.
            super("progress", AddToEndSingleTagStrategy.class);
        }

        @java.lang.Override
        public final void apply(RailwayStationsView v) {
            v.showProgress();
        }
    }

    public final class OnStationSelectedCommand extends ViewCommand<RailwayStationsView> {
        public OnStationSelectedCommand() {
            super("onStationSelected", OneExecutionStateStrategy.class);
        }

        @java.lang.Override
        public final void apply(RailwayStationsView v) {
            v.onStationSelected();
        }
    }

    public final class HideProgressCommand extends ViewCommand<RailwayStationsView> {
        public HideProgressCommand() {
            // Same tag as ShowProgressCommand, so hiding removes any queued show.
            super("progress", AddToEndSingleTagStrategy.class);
        }

        @java.lang.Override
        public final void apply(RailwayStationsView v) {
            v.hideProgress();
        }
    }

    public final class PopulateStationsCommand extends ViewCommand<RailwayStationsView> {
        public final List<RailwayStation> stations;

        public PopulateStationsCommand(List<RailwayStation> stations) {
            // Calling showStations with lists A then B keeps only B, because earlier commands of
            // this class are removed.
            super("populateStations", AddToEndSingleStrategy.class);

            this.stations = stations;
        }

        @java.lang.Override
        public final void apply(RailwayStationsView v) {
            v.showStations(this.stations);
        }
    }
}
