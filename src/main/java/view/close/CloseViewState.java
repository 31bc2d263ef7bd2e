/*
 * Moxy view state for the close view. close() queues a one-execution command, forwards it to every
 * attached view, and then lets afterApply remove it. With no view attached, the command stays
 * queued and closes the next view that attaches.
 */
package view.close;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class CloseViewState extends MvpViewState<CloseView> implements CloseView {

    public final class CloseCommand extends ViewCommand<CloseView> {
        public CloseCommand() {
            super("close", OneExecutionStateStrategy.class);
        }

        @Override
        public final void apply(CloseView mvpView) {
            mvpView.close();
        }
    }

    @Override
    public final void close() {
        CloseCommand command = new CloseCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CloseView view : views) {
            view.close();
        }

        viewCommands.afterApply(command);
    }
}
