/*
 * Moxy view state for AlraBexAirportsView: each call becomes a command in viewCommands and is
 * passed to every attached view when one exists. The terminal list command keeps only its latest
 * call for replay, while close is queued until a view receives it and is then dropped.
 */
package app.presentation.views;

import java.util.Iterator;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.cybenia.app.domain.model.variant.alrabex.AlraBexAirport;

public final class AlraBexTerminalsViewState extends MvpViewState<AlraBexAirportsView> implements AlraBexAirportsView {
    @java.lang.Override
    public final void populateAlraBexAirports(List<AlraBexAirport> terminals) {
        AlraBexTerminalsViewState.PopulateTerminalsCommand command = new AlraBexTerminalsViewState.PopulateTerminalsCommand(terminals);
        // The strategy update runs first so that the list is remembered even while no view is
        // attached.
        this.viewCommands.beforeApply(command);

        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            AlraBexAirportsView v = (AlraBexAirportsView)iterator.next();
            v.populateAlraBexAirports(terminals);
        }

        this.viewCommands.afterApply(command);
    }

    @java.lang.Override
    public final void close() {
        AlraBexTerminalsViewState.CloseCommand command = new AlraBexTerminalsViewState.CloseCommand();
        this.viewCommands.beforeApply(command);

        // With no view attached, afterApply is skipped and the close command waits in the queue
        // for the next view.
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            AlraBexAirportsView v = (AlraBexAirportsView)iterator.next();
            v.close();
        }

        this.viewCommands.afterApply(command);
    }

    public final class PopulateTerminalsCommand extends ViewCommand<AlraBexAirportsView> {
        public final List<AlraBexAirport> terminals;

        public PopulateTerminalsCommand(List<AlraBexAirport> terminals) {
            // Tag "populateTerminals" with AddToEndSingleStrategy replaces any earlier terminal
            // list in the queue; an empty list replaces it the same way.
            super("populateTerminals", AddToEndSingleStrategy.class);
            this.terminals = terminals;
        }

        @java.lang.Override
        public final void apply(AlraBexAirportsView v) {
            v.populateAlraBexAirports(this.terminals);
        }
    }

    public final class CloseCommand extends ViewCommand<AlraBexAirportsView> {
        public CloseCommand() {
            // OneExecutionStateStrategy removes this command in afterApply, so a view reattached
            // after closing does not close again.
            super("close", OneExecutionStateStrategy.class);
        }

        @java.lang.Override
        public final void apply(AlraBexAirportsView v) {
            v.close();
        }
    }
}
