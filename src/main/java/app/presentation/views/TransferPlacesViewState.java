/*
 * Converts TransferPlacesView calls into Moxy commands, queues them in viewCommands and forwards
 * them to the attached views. The place list keeps only its newest command for views attaching
 * later, while close is removed once it has been delivered.
 */
package app.presentation.views;

import java.util.Iterator;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.cybenia.app.domain.model.variant.transfer.TransferPlace;

public final class TransferPlacesViewState extends MvpViewState<TransferPlacesView> implements TransferPlacesView {
    @java.lang.Override
    public final void close() {
        TransferPlacesViewState.CloseCommand command = new TransferPlacesViewState.CloseCommand();
        // Queued first, so a close issued while no view is attached still reaches the next one.
        this.viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while(iterator.hasNext()) {
            TransferPlacesView v = (TransferPlacesView)iterator.next();
            v.close();
        }

        // Removes the close command from the queue now that it has been delivered.
        this.viewCommands.afterApply(command);
    }

    @java.lang.Override
    public final void showPlaces(List<TransferPlace> places) {
        TransferPlacesViewState.PopulatePlacesCommand command = new TransferPlacesViewState.PopulatePlacesCommand(places);
        // The list is recorded even when detached, so it shows up when a view attaches.
        this.viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while(iterator.hasNext()) {
            TransferPlacesView v = (TransferPlacesView)iterator.next();
            v.showPlaces(places);
        }

        this.viewCommands.afterApply(command);
    }

    public final class PopulatePlacesCommand extends ViewCommand<TransferPlacesView> {
        public final List<TransferPlace> places;

        public PopulatePlacesCommand(List<TransferPlace> places) {
            // Two showPlaces calls with lists A and B leave only B's command queued; the list
            // object itself is kept, not copied.
            super("populatePlaces", AddToEndSingleStrategy.class);
            this.places = places;
        }

        @java.lang.Override
        public final void apply(TransferPlacesView v) {
            v.showPlaces(this.places);
        }
    }

    public final class CloseCommand extends ViewCommand<TransferPlacesView> {
        public CloseCommand() {
            super("close", OneExecutionStateStrategy.class);
        }

        @java.lang.Override
        public final void apply(TransferPlacesView v) {
            v.close();
        }
    }
}
