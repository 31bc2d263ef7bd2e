/*
 * Moxy view state for EnableView. Each method wraps its call in a command, records it through
 * viewCommands, forwards it to every attached view, then marks it applied. Recorded commands
 * replay to views that attach later, according to each command's strategy.
 */
package app.view.enable;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class EnableViewState extends MvpViewState<EnableView> implements EnableView {
    @Override
    public final void enable(boolean enabled) {
        EnableCommand command = new EnableCommand(enabled);
        viewCommands.beforeApply(command);
        // With no view attached, the method returns after beforeApply, so the command stays
        // recorded and reaches a view when one attaches.
        if (hasNotView()) return;

        for (EnableView view : views) {
            view.enable(enabled);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void close() {
        CloseCommand command = new CloseCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (EnableView view : views) {
            view.close();
        }
        viewCommands.afterApply(command);
    }

    public final class EnableCommand extends ViewCommand {
        public final boolean enabled;

        public EnableCommand(boolean enabled) {
            // AddToEndSingleStrategy keeps only the newest enable command, so a reattached view
            // gets just the last state.
            super("enable", AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((EnableView) mvpView).enable(enabled);
        }
    }

    public final class CloseCommand extends ViewCommand {
        @Override
        public final void apply(MvpView mvpView) {
            ((EnableView) mvpView).close();
        }

        public CloseCommand() {
            // OneExecutionStateStrategy drops close once it has run, so a reattached view is not
            // closed again.
            super("close", OneExecutionStateStrategy.class);
        }
    }
}
