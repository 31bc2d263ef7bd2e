/*
 * Moxy view state for TorraVanListView. Each call is wrapped in a command, recorded in the command
 * queue by its strategy, forwarded to every attached view and then marked applied. Queued commands
 * are replayed to views that attach later. Because of this, the toolbar, the variant list and the
 * filtering setup survive reattachment, progress keeps only its newest state, and close runs once.
 */
package app.torravan;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.cybenia.app.domain.model.variant.train.TrainTicketFilter;
import ru.cybenia.app.domain.model.variant.train.TorraVan;

public final class TorraVanListViewState extends MvpViewState<TorraVanListView> implements TorraVanListView {

    // -----------------------------------------------------------------------------
    // Commands
    // -----------------------------------------------------------------------------

    @Override
    public final void initToolbar(TrainTicketFilter filter) {
        InitToolbarCommand command = new InitToolbarCommand(filter);
        // The call is recorded before the no-view check, so a call made while no view is attached
        // is still queued for the next view.
        viewCommands.beforeApply(command);
        // With no view attached, nothing is forwarded and afterApply is skipped; the recorded
        // command waits for replay.
        if (hasNotView()) {
            return;
        }
        for (TorraVanListView view : views) {
            view.initToolbar(filter);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void populateTrainVariants(List<TorraVan> variants, boolean actualized) {
        // The command keeps the caller's list reference, so later changes to that list also appear
        // when the command is replayed.
        PopulateTrainVariantsCommand command = new PopulateTrainVariantsCommand(variants, actualized);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (TorraVanListView view : views) {
            view.populateTrainVariants(variants, actualized);
        }
        // This does nothing for AddToEndSingle, so the command stays queued and is replayed on the
        // next attach.
        viewCommands.afterApply(command);
    }

    @Override
    public final void showProgress() {
        ShowProgressCommand command = new ShowProgressCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (TorraVanListView view : views) {
            view.showProgress();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void initDetailedFiltering() {
        InitDetailedFilteringCommand command = new InitDetailedFilteringCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (TorraVanListView view : views) {
            view.initDetailedFiltering();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void close() {
        CloseCommand command = new CloseCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (TorraVanListView view : views) {
            view.close();
        }
        // For close, the one-execution strategy removes the command here after delivery, so a
        // reattaching view is not closed a second time.
        viewCommands.afterApply(command);
    }

    @Override
    public final void hideProgress() {
        HideProgressCommand command = new HideProgressCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (TorraVanListView view : views) {
            view.hideProgress();
        }
        viewCommands.afterApply(command);
    }

    // -----------------------------------------------------------------------------
    // Classes
    // -----------------------------------------------------------------------------

    public final class InitToolbarCommand extends ViewCommand {
        public final TrainTicketFilter filter;

        public InitToolbarCommand(TrainTicketFilter filter) {
            // AddToEndSingle means a new initToolbar call replaces the older queued one, so only
            // the latest filter is replayed.
            super("initToolbar", AddToEndSingleStrategy.class);
            this.filter = filter;
        }

        @Override
        public final void apply(MvpView view) {
            ((TorraVanListView) view).initToolbar(filter);
        }
    }

    public final class PopulateTrainVariantsCommand extends ViewCommand {
        public final List<TorraVan> variants;
        public final boolean actualized;

        public PopulateTrainVariantsCommand(List<TorraVan> variants, boolean actualized) {
            // A later call replaces the queued one, so only the newest pair of list and actualized
            // flag is replayed.
            super("populateTrainVariants", AddToEndSingleStrategy.class);
            this.variants = variants;
            this.actualized = actualized;
        }

        @Override
        public final void apply(MvpView view) {
            ((TorraVanListView) view).populateTrainVariants(variants, actualized);
        }
    }

    public final class ShowProgressCommand extends ViewCommand {
        @Override
        public final void apply(MvpView view) {
            ((TorraVanListView) view).showProgress();
        }

        public ShowProgressCommand() {
            // This command shares the progress tag with HideProgressCommand, and the tag strategy
            // keeps only the newest command per tag. For example, showProgress then hideProgress
            // while no view is attached leaves just the hide command, so a newly attached view
            // shows no progress.
            super("progress", AddToEndSingleTagStrategy.class);
        }
    }

    public final class InitDetailedFilteringCommand extends ViewCommand {
        @Override
        public final void apply(MvpView view) {
            ((TorraVanListView) view).initDetailedFiltering();
        }

        public InitDetailedFilteringCommand() {
            // The command takes no arguments, and repeated calls still leave one queued command,
            // so replay runs the setup once.
            super("initDetailedFiltering", AddToEndSingleStrategy.class);
        }
    }

    public final class CloseCommand extends ViewCommand {
        @Override
        public final void apply(MvpView view) {
            ((TorraVanListView) view).close();
        }

        public CloseCommand() {
            // The command stays queued until it is delivered to an attached view, and then it is
            // dropped.
            super("close", OneExecutionStateStrategy.class);
        }
    }

    public final class HideProgressCommand extends ViewCommand {
        @Override
        public final void apply(MvpView view) {
            ((TorraVanListView) view).hideProgress();
        }

        public HideProgressCommand() {
            // It has the same progress tag as ShowProgressCommand, so each replaces the other in
            // the queue.
            super("progress", AddToEndSingleTagStrategy.class);
        }
    }

}
