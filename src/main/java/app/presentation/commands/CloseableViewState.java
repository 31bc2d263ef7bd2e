/*
 * Moxy view state for CloseView: each close call is recorded as a one-execution command, passed to
 * every attached view, then dropped from the queue; with no view attached it stays queued for the
 * next attach.
 */
package app.presentation.commands;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class CloseableViewState extends MvpViewState<CloseView> implements CloseView {

        public CloseableViewState() {}

        @Override
        public void close() {
                CloseCommand command = new CloseCommand();
                viewCommands.beforeApply(command);
                // Returning before afterApply keeps the command queued so it replays on attach.
                if (hasNotView()) return;
                for (CloseView view: views) {
                        view.close();
                }
                viewCommands.afterApply(command);
        }

        public final class CloseCommand extends ViewCommand {

                public CloseCommand() {
                        super("close", OneExecutionStateStrategy.class);
                }

                @Override
                public void apply(MvpView data) {
                        ((CloseView) data).close();
                }
        }
}
