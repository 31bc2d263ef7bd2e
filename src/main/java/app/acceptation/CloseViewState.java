/*
 * Moxy view state for CloseView that records each call as a command and forwards it to the
 * attached views. Each method builds its command, passes it to viewCommands.beforeApply so the
 * command's strategy updates the queue, and forwards it only when a view is attached. It then
 * calls afterApply. Queued commands are replayed to views that attach later.
 */
package app.acceptation;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class CloseViewState extends MvpViewState<CloseView> implements CloseView {

    public final class CloseCommand extends ViewCommand<CloseView> {
        public CloseCommand() {
            // OneExecutionStateStrategy lets a pending close reach a view once and then drops it,
            // so reattaching does not close again.
            super("close", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CloseView closeView) {
            closeView.close();
        }
    }

    public final class ShowProgressCommand extends ViewCommand<CloseView> {
        public ShowProgressCommand() {
            // Show and hide share the "progress" tag, so AddToEndSingleTagStrategy keeps only the
            // latest of the two for replay.
            super("progress", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(CloseView closeView) {
            closeView.showProgress();
        }
    }

    public final class HideProgressCommand extends ViewCommand<CloseView> {
        public HideProgressCommand() {
            super("progress", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(CloseView closeView) {
            closeView.hideProgress();
        }
    }

    @Override // app.error.ProgressView2
    public void showProgress() {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        this.viewCommands.beforeApply(showProgressCommand);
        // With no view attached, the command stays queued for replay, and afterApply is skipped.
        if (hasNotView()) {
            return;
        }
        for (CloseView closeView : this.views) {
            closeView.showProgress();
        }
        this.viewCommands.afterApply(showProgressCommand);
    }

    @Override // app.acceptation.CloseView
    public void close() {
        CloseCommand closeCommand = new CloseCommand();
        this.viewCommands.beforeApply(closeCommand);
        if (hasNotView()) {
            return;
        }
        for (CloseView closeView : this.views) {
            closeView.close();
        }
        this.viewCommands.afterApply(closeCommand);
    }

    @Override // app.error.ProgressView2
    public void hideProgress() {
        HideProgressCommand hideProgressCommand = new HideProgressCommand();
        this.viewCommands.beforeApply(hideProgressCommand);
        if (hasNotView()) {
            return;
        }
        for (CloseView closeView : this.views) {
            closeView.hideProgress();
        }
        this.viewCommands.afterApply(hideProgressCommand);
    }
}
