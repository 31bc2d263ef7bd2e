/*
 * Records calls to the transfer variant list so they reach attached views now and can be replayed
 * to views that attach later. Each method builds a command, lets viewCommands.beforeApply update
 * the replay queue according to the command's strategy, and, only when a view is attached, calls
 * every view and then afterApply. The nested commands hold the arguments and repeat the call on a
 * view being restored.
 */
package transfer.checkout.tasks;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.cybenia.app.domain.model.variant.transfer.TransferVariant;

public final class TransferVariantsViewState extends MvpViewState<TransferVariantsView> implements TransferVariantsView {
    @Override
    public final void populateVariants(List<TransferVariant> variants) {
        // PopulateVariantsCommand is matched by class, so each new list replaces the queued one
        // and a reattached view sees only the latest variants.
        transfer.checkout.tasks.TransferVariantsViewState.PopulateVariantsCommand command = new transfer.checkout.tasks.TransferVariantsViewState.PopulateVariantsCommand(variants);
        viewCommands.beforeApply(command);
        // Returning here still leaves the command queued, so a view attaching later receives it.
        if (hasNotView()) {
            return;
        }

        for (TransferVariantsView view : views) {
            view.populateVariants(variants);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public final void showProgress() {
        // The progress tag is shared with HideProgressCommand, so only the most recent of show and
        // hide stays queued.
        transfer.checkout.tasks.TransferVariantsViewState.ShowProgressCommand command = new transfer.checkout.tasks.TransferVariantsViewState.ShowProgressCommand();
        viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (TransferVariantsView view : views) {
            view.showProgress();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public final void hideProgress() {
        // Called after showProgress, this replaces the queued show command, and a reattached view
        // starts with progress hidden.
        transfer.checkout.tasks.TransferVariantsViewState.HideProgressCommand command = new transfer.checkout.tasks.TransferVariantsViewState.HideProgressCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (TransferVariantsView view : views) {
            view.hideProgress();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public final void showEmptyResult() {
        // One-shot: it waits in the queue if no view is attached, runs once, and is removed by
        // afterApply after delivery.
        transfer.checkout.tasks.TransferVariantsViewState.ShowEmptyResultCommand command = new transfer.checkout.tasks.TransferVariantsViewState.ShowEmptyResultCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (TransferVariantsView view : views) {
            view.showEmptyResult();
        }

        viewCommands.afterApply(command);
    }

    public final class PopulateVariantsCommand extends ViewCommand {
        public final List<TransferVariant> variants;

        public PopulateVariantsCommand(List<TransferVariant> variants) {
            super("populateVariants", AddToEndSingleStrategy.class);
            this.variants = variants;
        }

        @Override
        public final void apply(MvpView view) {
            ((TransferVariantsView) view).populateVariants(this.variants);
        }
    }

    public final class ShowEmptyResultCommand extends ViewCommand {
        public ShowEmptyResultCommand() {
            // One-shot commands are not matched by tag, so this tag does not affect queueing.
            super("resultIsEmpty", OneExecutionStateStrategy.class);
        }

        @Override
        public final void apply(MvpView view) {
            ((TransferVariantsView) view).showEmptyResult();
        }
    }

    public final class ShowProgressCommand extends ViewCommand {
        public ShowProgressCommand() {
            // AddToEndSingleTagStrategy compares this tag, which lets the show and hide commands
            // replace each other.
            super("progress", AddToEndSingleTagStrategy.class);
        }

        @Override
        public final void apply(MvpView view) {
            ((TransferVariantsView) view).showProgress();
        }
    }

    public final class HideProgressCommand extends ViewCommand {
        public HideProgressCommand() {
            super("progress", AddToEndSingleTagStrategy.class);
        }

        @Override
        public final void apply(MvpView view) {
            ((TransferVariantsView) view).hideProgress();
        }
    }
}
