/*
 * Relays presenter calls to attached RecyclerPopulationView instances through Moxy's command
 * queue. Each method queues a command, stops if no view is attached, and otherwise forwards the
 * call to every view and calls afterApply. A later-attaching view gets the last position passed
 * and a pending close once.
 */
package app.presentation.views;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class RecyclerViewState extends MvpViewState<RecyclerPopulationView> implements RecyclerPopulationView {
    @Override
    public final void close() {
        RecyclerViewState.CloseCommand closeCommand = new RecyclerViewState.CloseCommand();
        // Queued first so a close requested with no view attached is delivered on the next attach.
        this.viewCommands.beforeApply(closeCommand);
        if(this.hasNotView()) {
            return;
        }

        Iterator<RecyclerPopulationView> iterator = this.views.iterator();

        while(iterator.hasNext()) {
            RecyclerPopulationView view = iterator.next();
            view.close();
        }

        // The one-execution strategy drops close here, so it is not repeated for later views.
        this.viewCommands.afterApply(closeCommand);
    }

    @Override
    public final void populateRecyclerView(int position) {
        RecyclerViewState.PopulateRecyclerViewCommand populateRecyclerViewCommand = new RecyclerViewState.PopulateRecyclerViewCommand(position);
        // Add-to-end-single keeps only the newest position; calls with 2 then 5 replay just 5.
        this.viewCommands.beforeApply(populateRecyclerViewCommand);
        if(this.hasNotView()) {
            return;
        }

        Iterator<RecyclerPopulationView> iterator = this.views.iterator();

        while(iterator.hasNext()) {
            RecyclerPopulationView view = iterator.next();
            view.populateRecyclerView(position);
        }

        this.viewCommands.afterApply(populateRecyclerViewCommand);
    }

    public final class PopulateRecyclerViewCommand extends ViewCommand<RecyclerPopulationView> {
        public final int position;

        public PopulateRecyclerViewCommand(int position) {
            super("populateRecyclerView", AddToEndSingleStrategy.class);
            this.position = position;
        }

        @Override
        public final void apply(RecyclerPopulationView viewObject) {
            viewObject.populateRecyclerView(position);
        }
    }

    /**
     * Close runs once, while populateRecyclerView stays queued for replay.
     */
    public final class CloseCommand extends ViewCommand<RecyclerPopulationView> {
        public CloseCommand() {
            super("close", OneExecutionStateStrategy.class);
        }

        @Override
        public final void apply(RecyclerPopulationView viewObject) {
            viewObject.close();
        }
    }
}
