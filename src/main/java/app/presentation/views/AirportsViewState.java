/*
 * Queues each AirportsView call as a Moxy command and forwards it to every attached view, so views
 * that attach later are replayed the kept state. Each public method builds a command, lets its
 * strategy update viewCommands, returns early when no view is attached, and otherwise calls the
 * same method on each view before afterApply. The two progress commands share one tag, so only the
 * latest of them is kept.
 */
package app.presentation.views;

import java.util.Iterator;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.cybenia.app.domain.model.Airport;

public final class AirportsViewState extends MvpViewState<AirportsView> implements AirportsView {
    @java.lang.Override
    public final void showProgress() {
        AirportsViewState.ShowProgressCommand command = new AirportsViewState.ShowProgressCommand();
        // Updating the queue before the view check records the command even when no view is
        // attached, which is what makes later replay possible.
        this.viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            AirportsView v = (AirportsView)iterator.next();
            v.showProgress();
        }

        // Reached only after delivery; for the one-shot selection command afterApply removes it
        // from the queue, while the kept strategies leave the queue unchanged.
        this.viewCommands.afterApply(command);
    }

    @java.lang.Override
    public final void showAirports(List<Airport> airports) {
        // The list reference is stored as is, so a replay hands the view the same list object,
        // including any later changes made to it.
        AirportsViewState.PopulateAirportsCommand command = new AirportsViewState.PopulateAirportsCommand(airports);
        this.viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            AirportsView v = (AirportsView)iterator.next();
            v.showAirports(airports);
        }

        this.viewCommands.afterApply(command);
    }

    @java.lang.Override
    public final void onAirportSelected() {
        AirportsViewState.OnAirportSelectedCommand command = new AirportsViewState.OnAirportSelectedCommand();
        this.viewCommands.beforeApply(command);

        // Returning here skips afterApply, so the selection command stays queued and reaches the
        // next attached view once.
        if (hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            AirportsView v = (AirportsView)iterator.next();
            v.onAirportSelected();
        }

        this.viewCommands.afterApply(command);
    }

    @java.lang.Override
    public final void hideProgress() {
        AirportsViewState.HideProgressCommand command = new AirportsViewState.HideProgressCommand();
        this.viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            AirportsView v = (AirportsView)iterator.next();
            v.hideProgress();
        }

        this.viewCommands.afterApply(command);
    }

    public final class ShowProgressCommand extends ViewCommand<AirportsView> {
        public ShowProgressCommand() {
            // Sharing tag "progress" with HideProgressCommand makes each new show or hide evict
            // the other; showProgress then hideProgress leaves only the hide, so a returning view
            // gets no spinner.
            super("progress", AddToEndSingleTagStrategy.class);
        }

        @java.lang.Override
        public final void apply(AirportsView v) {
            v.showProgress();
        }
    }

    public final class OnAirportSelectedCommand extends ViewCommand<AirportsView> {
        public OnAirportSelectedCommand() {
            super("onAirportSelected", OneExecutionStateStrategy.class);
        }

        @java.lang.Override
        public final void apply(AirportsView v) {
            v.onAirportSelected();
        }
    }

    public final class HideProgressCommand extends ViewCommand<AirportsView> {
        public HideProgressCommand() {
            super("progress", AddToEndSingleTagStrategy.class);
        }

        @java.lang.Override
        public final void apply(AirportsView v) {
            v.hideProgress();
        }
    }

    public final class PopulateAirportsCommand extends ViewCommand<AirportsView> {
        public final List<Airport> airports;

        public PopulateAirportsCommand(List<Airport> airports) {
            // Earlier PopulateAirportsCommand entries are dropped before this one is appended:
            // after lists A then B, only B is replayed.
            super("populateAirports", AddToEndSingleStrategy.class);

            this.airports = airports;
        }

        @java.lang.Override
        public final void apply(AirportsView v) {
            v.showAirports(this.airports);
        }
    }
}
