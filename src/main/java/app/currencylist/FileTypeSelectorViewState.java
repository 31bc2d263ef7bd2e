/*
 * Queues and forwards the two FileTypeSelectorView calls: each method wraps the call in a command,
 * passes it to viewCommands.beforeApply, calls every attached view, and then calls afterApply.
 * With no view attached it returns after queueing. A view that attaches later therefore receives
 * the latest populate command and any pending finish.
 */
package app.currencylist;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class FileTypeSelectorViewState extends MvpViewState<FileTypeSelectorView> implements FileTypeSelectorView {

    @Override
    public final void populateFileTypeSelector() {
        PopulateFileTypeSelectorCommand populateFileTypeSelectorCommand = new PopulateFileTypeSelectorCommand();
        // The command carries no arguments, so keeping only the latest one in the queue just
        // records that population was requested.
        viewCommands.beforeApply(populateFileTypeSelectorCommand);
        if (hasNotView()) return;
        for (FileTypeSelectorView view : views) {
            view.populateFileTypeSelector();
        }
        viewCommands.afterApply(populateFileTypeSelectorCommand);
    }

    public final class PopulateFileTypeSelectorCommand extends ViewCommand {

        public PopulateFileTypeSelectorCommand() {
            super("populateFileTypeSelector", AddToEndSingleStrategy.class);
        }

        @Override
        public final void apply(MvpView view) {
            ((FileTypeSelectorView) view).populateFileTypeSelector();
        }
    }

    @Override
    public final void finish() {
        FinishCommand finishCommand = new FinishCommand();
        viewCommands.beforeApply(finishCommand);
        // Skipping afterApply here keeps FinishCommand queued; the next attaching view finishes
        // once and the command is then removed.
        if (hasNotView()) return;
        for (FileTypeSelectorView view : views) {
            view.finish();
        }
        viewCommands.afterApply(finishCommand);
    }

    public final class FinishCommand extends ViewCommand {

        public FinishCommand() {
            super("finish", OneExecutionStateStrategy.class);
        }

        @Override
        public final void apply(MvpView view) {
            ((FileTypeSelectorView) view).finish();
        }
    }
}
