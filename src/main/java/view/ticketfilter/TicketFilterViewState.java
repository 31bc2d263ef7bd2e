/*
 * Moxy view state for the ticket filter view. populateFiltering wraps the filter in a command and
 * queues it under the tag "populateFiltering" with AddToEndSingleStrategy, so only the newest
 * filter is kept. It then forwards the filter to each attached view.
 */
package view.ticketfilter;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

import ru.cybenia.app.domain.model.params.AlraBexTicketFilter;

public final class TicketFilterViewState extends MvpViewState<TicketFilterView> implements TicketFilterView {

    public final class PopulateFilteringCommand extends ViewCommand<TicketFilterView> {
        public final AlraBexTicketFilter _filter;

        public PopulateFilteringCommand(AlraBexTicketFilter filter) {
            super("populateFiltering", AddToEndSingleStrategy.class);
            _filter = filter;
        }

        @Override
        public final void apply(TicketFilterView mvpView) {
            mvpView.populateFiltering(_filter);
        }
    }

    @Override
    public final void populateFiltering(AlraBexTicketFilter filter) {
        PopulateFilteringCommand command = new PopulateFilteringCommand(filter);
        viewCommands.beforeApply(command);

        // The early return skips afterApply and leaves the queued command to be replayed to the
        // next view that attaches.
        if (hasNotView()) {
            return;
        }

        for (TicketFilterView view : views) {
            view.populateFiltering(filter);
        }

        viewCommands.afterApply(command);
    }
}
