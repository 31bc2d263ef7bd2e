/*
 * Moxy view state for the avia ticket filter screen. Every view call is wrapped in a command,
 * recorded in the command queue according to its strategy, and then forwarded to each attached
 * view. When no view is attached, the method returns after recording, so the command stays queued
 * and is replayed to the next view that attaches. The populate commands and the progress pair
 * replace earlier queued entries of their kind, while the finish command is one-shot.
 */
package app.service.avia;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.cybenia.app.domain.model.variant.avia.AviaTicketFilter;

public final class AviaTicketFilterViewState extends MvpViewState<AviaTicketFilterView> implements AviaTicketFilterView {
    @Override
    public void populateFiltering(final AviaTicketFilter filter) {
        final PopulateFilteringCommand populateFilteringCommand = new PopulateFilteringCommand(filter);
        // Recording has to come before the attached-view check; otherwise a call made while no
        // view is attached would be lost instead of replayed later.
        viewCommands.beforeApply(populateFilteringCommand);
        if (hasNotView()) {
            return;
        }
        for (final AviaTicketFilterView next : views) {
            next.populateFiltering(filter);
        }
        viewCommands.afterApply(populateFilteringCommand);
    }

    @Override
    public void finish() {
        final FinishCommand finishCommand = new FinishCommand();
        viewCommands.beforeApply(finishCommand);
        if (hasNotView()) {
            return;
        }
        for (final AviaTicketFilterView next : views) {
            next.finish();
        }
        // For this one-execution command, afterApply is where the strategy removes it from the
        // queue so it runs only once. The early return above skips that step, which leaves finish
        // queued until a view attaches.
        viewCommands.afterApply(finishCommand);
    }

    @Override
    public void populateServiceClass() {
        final PopulateServiceClassCommand populateServiceClassCommand = new PopulateServiceClassCommand();
        viewCommands.beforeApply(populateServiceClassCommand);
        if (hasNotView()) {
            return;
        }
        for (final AviaTicketFilterView next : views) {
            next.populateServiceClass();
        }
        viewCommands.afterApply(populateServiceClassCommand);
    }

    /**
     * Keeps the filter so a reattached view is repopulated with the latest one.
     * AddToEndSingleStrategy drops any earlier populateFiltering command from the queue when a new
     * one is recorded.
     */
    public final class PopulateFilteringCommand extends ViewCommand<AviaTicketFilterView> {
        @Override
        public void apply(final AviaTicketFilterView viewInterface) {
            viewInterface.populateFiltering(filter);
        }

        public final AviaTicketFilter filter;

        public PopulateFilteringCommand(final AviaTicketFilter filter) {
            super("populateFiltering", AddToEndSingleStrategy.class);
            this.filter = filter;
        }
    }

    public final class FinishCommand extends ViewCommand<AviaTicketFilterView> {
        @Override
        public void apply(final AviaTicketFilterView view) {
            view.finish();
        }

        public FinishCommand() {
            super("finish", OneExecutionStateStrategy.class);
        }
    }

    /**
     * Replays the bare call with no argument. A newer call replaces the queued one under the same
     * single-entry strategy as the filter command.
     */
    public final class PopulateServiceClassCommand extends ViewCommand<AviaTicketFilterView> {
        @Override
        public void apply(final AviaTicketFilterView view) {
            view.populateServiceClass();
        }

        public PopulateServiceClassCommand() {
            super("populateServiceClass", AddToEndSingleStrategy.class);
        }
    }

    @Override
    public void showProgress() {
        // Show and hide build the same command class with opposite flags, so at replay time apply
        // picks which view method to call.
        ProgressCommand command = new ProgressCommand(true);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (final AviaTicketFilterView next : views) {
            next.showProgress();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void hideProgress() {
        ProgressCommand command = new ProgressCommand(false);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (final AviaTicketFilterView next : views) {
            next.hideProgress();
        }
        viewCommands.afterApply(command);
    }

    /** Show or hide progress; both share the "progress" tag, so only the latest is replayed. */
    public final class ProgressCommand extends ViewCommand<AviaTicketFilterView> {
        public final boolean visible;

        public ProgressCommand(boolean visible) {
            super("progress", AddToEndSingleTagStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(final AviaTicketFilterView view) {
            if (visible) {
                view.showProgress();
            } else {
                view.hideProgress();
            }
        }
    }
}
