/*
 * Moxy view state that queues RideLimitsView calls as commands and forwards them to attached
 * views. Populating keeps the latest call for replay, while close is a one-time command.
 */
package app.taxi.view;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class RideLimitsViewState extends MvpViewState<RideLimitsView> implements RideLimitsView {

    @Override
    public final void populateRideLimits() {
        final PopulateRideLimitsCommand command = new PopulateRideLimitsCommand();
        viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (final RideLimitsView view : views) {
            view.populateRideLimits();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void close() {
        final CloseCommand command = new CloseCommand();
        viewCommands.beforeApply(command);
        // Returning here skips afterApply, so a close issued with no view attached stays queued
        // and runs for the next view to attach.
        if (this.hasNotView()) {
            return;
        }
        for (final RideLimitsView view : views) {
            view.close();
        }
        viewCommands.afterApply(command);
    }

    public final class CloseCommand extends ViewCommand<RideLimitsView> {

        public CloseCommand() {
            // OneExecutionStateStrategy drops the command after it has been applied once, so
            // reattaching a view does not close it again.
            super("close", OneExecutionStateStrategy.class);
        }

        @Override
        public final void apply(final RideLimitsView view) {
            view.close();
        }
    }

    public final class PopulateRideLimitsCommand extends ViewCommand<RideLimitsView> {

        public PopulateRideLimitsCommand() {
            super("populateRideLimits", AddToEndSingleStrategy.class);
        }

        @Override
        public final void apply(final RideLimitsView view) {
            view.populateRideLimits();
        }
    }
}
