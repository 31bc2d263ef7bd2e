/*
 * Moxy view state for SearchView. Each call becomes a command that the queue records by its
 * strategy before the call is forwarded to every attached view and marked applied. Queued commands
 * are replayed to views that attach later. The empty-state flag therefore survives reattachment,
 * while resetSearch is delivered only once.
 */
package app.trips;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class SearchViewState extends MvpViewState<SearchView> implements SearchView {

    // -----------------------------------------------------------------------------
    // Commands
    // -----------------------------------------------------------------------------

    @Override
    public final void resetSearch() {
        ResetSearchCommand command = new ResetSearchCommand();
        // The command is recorded ahead of the no-view check, so a reset requested while no view
        // is attached reaches the next view to attach.
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (SearchView view : views) {
            view.resetSearch();
        }
        // The one-execution strategy drops the command here, so the reset does not repeat after a
        // view reattaches.
        viewCommands.afterApply(command);
    }

    @Override
    public final void loadEmptyState(boolean emptyState) {
        LoadEmptyStateCommand command = new LoadEmptyStateCommand(emptyState);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (SearchView view : views) {
            view.loadEmptyState(emptyState);
        }
        viewCommands.afterApply(command);
    }

    // -----------------------------------------------------------------------------
    // Classes
    // -----------------------------------------------------------------------------

    public final class ResetSearchCommand extends ViewCommand {
        @Override
        public final void apply(MvpView view) {
            ((SearchView) view).resetSearch();
        }

        public ResetSearchCommand() {
            super("resetSearch", OneExecutionStateStrategy.class);
        }
    }

    public final class LoadEmptyStateCommand extends ViewCommand {
        public final boolean emptyState;

        public LoadEmptyStateCommand(boolean emptyState) {
            // A later loadEmptyState replaces the queued one; calls with true and then false leave
            // only false to replay.
            super("loadEmptyState", AddToEndSingleStrategy.class);
            this.emptyState = emptyState;
        }

        @Override
        public final void apply(MvpView view) {
            ((SearchView) view).loadEmptyState(emptyState);
        }
    }

}
