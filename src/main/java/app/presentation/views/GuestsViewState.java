/*
 * Relays presenter calls to attached GuestsView instances through Moxy's command queue. Each
 * method wraps its call in a command, queues it, stops if no view is attached, and otherwise
 * forwards it to every view and calls afterApply. A later-attaching view gets the newest enabled
 * flag and guest list, and a pending close once.
 */
package app.presentation.views;

import java.util.Iterator;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.cybenia.app.domain.model.service.Passenger;

public final class GuestsViewState extends MvpViewState<GuestsView> implements GuestsView {
    @Override
    public final void enable(boolean enabled) {
        GuestsViewState.EnableCommand enableCommand = new GuestsViewState.EnableCommand(enabled);
        // Queued before the view check so the flag is kept for a view that attaches later.
        this.viewCommands.beforeApply(enableCommand);
        if(this.hasNotView()) {
            return;
        }

        Iterator<GuestsView> iterator = this.views.iterator();

        while(iterator.hasNext()) {
            GuestsView view = iterator.next();
            view.enable(enabled);
        }

        this.viewCommands.afterApply(enableCommand);
    }

    @Override
    public final void populateGuests(List<Passenger> guests) {
        GuestsViewState.PopulateGuestsCommand populateGuestsCommand = new GuestsViewState.PopulateGuestsCommand(guests);
        this.viewCommands.beforeApply(populateGuestsCommand);
        // Returning here skips afterApply; the queued list is replayed when a view attaches.
        if(this.hasNotView()) {
            return;
        }

        Iterator<GuestsView> iterator = this.views.iterator();

        while(iterator.hasNext()) {
            GuestsView view = iterator.next();
            view.populateGuests(guests);
        }

        this.viewCommands.afterApply(populateGuestsCommand);
    }

    @Override
    public final void close() {
        GuestsViewState.CloseCommand closeCommand = new GuestsViewState.CloseCommand();
        // Close is queued first so a request made while no view is attached still reaches the next
        // view.
        this.viewCommands.beforeApply(closeCommand);
        if(this.hasNotView()) {
            return;
        }

        Iterator<GuestsView> iterator = this.views.iterator();

        while(iterator.hasNext()) {
            GuestsView view = iterator.next();
            view.close();
        }

        // The one-execution strategy drops close here so later attaches are not closed again.
        this.viewCommands.afterApply(closeCommand);
    }

    public final class PopulateGuestsCommand extends ViewCommand<GuestsView> {
        public final List<Passenger> guests;

        public PopulateGuestsCommand(List<Passenger> guests) {
            // Add-to-end-single keeps only the newest populateGuests command in the queue.
            super("populateGuests", AddToEndSingleStrategy.class);
            this.guests = guests;
        }

        @Override
        public final void apply(GuestsView viewObject) {
            viewObject.populateGuests(guests);
        }
    }

    public final class EnableCommand extends ViewCommand<GuestsView> {
        public final boolean enabled;

        public EnableCommand(boolean enabled) {
            super("enable", AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public final void apply(GuestsView viewObject) {
            viewObject.enable(enabled);
        }
    }

    /**
     * Unlike the other two commands, close uses one-execution and is not replayed after delivery.
     */
    public final class CloseCommand extends ViewCommand<GuestsView> {
        public CloseCommand() {
            super("close", OneExecutionStateStrategy.class);
        }

        @Override
        public final void apply(GuestsView viewObject) {
            viewObject.close();
        }
    }
}
