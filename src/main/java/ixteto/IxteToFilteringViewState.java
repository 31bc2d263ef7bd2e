/*
 * Moxy view state for the filtering view. Each call is turned into a command, queued by its
 * strategy, and forwarded to every attached view if there is one.
 */
package ixteto;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.cybenia.app.domain.model.desktop.IxteToFiltering;

public final class IxteToFilteringViewState extends MvpViewState<IxteToFilteringView> implements IxteToFilteringView {
    @Override
    public void populateCurrentFilter(final IxteToFiltering currentFilter) {
        final PopulateCurrentFilterCommand populateCurrentFilterCommand = new PopulateCurrentFilterCommand(currentFilter);
        // Queuing comes first, so a call made with no view attached is kept and replayed on the
        // next attach.
        viewCommands.beforeApply(populateCurrentFilterCommand);
        if (hasNotView()) {
            return;
        }
        for (final IxteToFilteringView next : views) {
            next.populateCurrentFilter(currentFilter);
        }
        viewCommands.afterApply(populateCurrentFilterCommand);
    }

    @Override
    public void finish() {
        final FinishCommand finishCommand = new FinishCommand();
        viewCommands.beforeApply(finishCommand);
        if (hasNotView()) {
            return;
        }
        for (final IxteToFilteringView next : views) {
            next.finish();
        }
        // The early return skips afterApply, which is where the one-execution strategy removes
        // this command, so an undelivered finish stays queued until a view attaches.
        viewCommands.afterApply(finishCommand);
    }

    public final class FinishCommand extends ViewCommand<IxteToFilteringView> {
        @Override
        public void apply(final IxteToFilteringView viewInterface) {
            viewInterface.finish();
        }

        public FinishCommand() {
            super("finish", OneExecutionStateStrategy.class);
        }
    }

    public final class PopulateCurrentFilterCommand extends ViewCommand<IxteToFilteringView> {
        @Override
        public void apply(final IxteToFilteringView viewInterface) {
            viewInterface.populateCurrentFilter(filtering);
        }

        public final IxteToFiltering filtering;

        public PopulateCurrentFilterCommand(final IxteToFiltering filtering) {
            // A newer call replaces any queued populateCurrentFilter command, so only the latest
            // filtering is replayed.
            super("populateCurrentFilter", AddToEndSingleStrategy.class);
            this.filtering = filtering;
        }
    }
}
