/*
 * Moxy view state that turns each call on the hotel variant list view into a command, forwards it
 * to every attached view and leaves replay to the command queue. Each method keeps one order:
 * build the command, hand it to beforeApply, return early if no view is attached, call each view,
 * then afterApply. The nested command classes hold the call's arguments and repeat the call
 * through apply. The strategy class given to each command's constructor decides whether the queue
 * keeps it for replay.
 */
package app.hotel.variantlist;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.cybenia.app.domain.model.variant.hotel.HotelVariant;

public final class HotelVariantListViewState extends MvpViewState<HotelVariantListView> implements HotelVariantListView {
    @Override
    public void showFilter(List<HotelVariant> variants) {
        ShowFilterCommand command = new ShowFilterCommand(variants);
        // Queued before the no-view check, so a command still reaches a view that attaches later.
        viewCommands.beforeApply(command);
        // Returning here skips afterApply, leaving the command queued for the next view.
        if (hasNotView()) return;

        // Each attached view gets the same list instance.
        for (HotelVariantListView view : views) {
            view.showFilter(variants);
        }

        // Lets the strategy drop or keep the command now that the views have run it.
        viewCommands.afterApply(command);
    }

    @Override
    public void startProgress() {
        StartProgressCommand command = new StartProgressCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (HotelVariantListView view : views) {
            view.startProgress();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void finishProgress(List<HotelVariant> variants) {
        FinishProgressCommand command = new FinishProgressCommand(variants);
        viewCommands.beforeApply(command);
        // Same early return as above, so a finishProgress issued with no view waits in the queue.
        if (hasNotView()) return;

        for (HotelVariantListView view : views) {
            view.finishProgress(variants);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void openList() {
        OpenListCommand command = new OpenListCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (HotelVariantListView view : views) {
            view.openList();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void openMap() {
        OpenMapCommand command = new OpenMapCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (HotelVariantListView view : views) {
            view.openMap();
        }
        viewCommands.afterApply(command);
    }

    /**
     * Repeats openMap on a view when the queue replays it.
     */
    public final class OpenMapCommand extends ViewCommand {
        @Override
        public final void apply(MvpView view) {
            ((HotelVariantListView) view).openMap();
        }
        public OpenMapCommand() {
            // The name labels the command; the one-execution strategy keeps it only until it has
            // run.
            super("openMap", OneExecutionStateStrategy.class);
        }

    }

    public final class OpenListCommand extends ViewCommand {
        @Override
        public final void apply(MvpView view) {
            ((HotelVariantListView) view).openList();
        }
        public OpenListCommand() {
            super("openList", OneExecutionStateStrategy.class);
        }

    }

    public final class FinishProgressCommand extends ViewCommand {
        /**
         * Stored without copying, so later changes to the list show up when the command is
         * replayed.
         */
        public final List<HotelVariant> variants;

        public FinishProgressCommand(List<HotelVariant> variants) {
            super("finishProgress", OneExecutionStateStrategy.class);
            this.variants = variants;
        }

        @Override
        public final void apply(MvpView view) {
            ((HotelVariantListView) view).finishProgress(variants);
        }
    }

    public final class ShowFilterCommand extends ViewCommand {
        public final List<HotelVariant> variants;

        public ShowFilterCommand(List<HotelVariant> variants) {
            // AddToEndSingleStrategy keeps only the newest showFilter in the queue, so a view
            // attaching later receives just the latest list.
            super("showFilter", AddToEndSingleStrategy.class);
            this.variants = variants;
        }

        @Override
        public final void apply(MvpView view) {
            ((HotelVariantListView) view).showFilter(variants);
        }
    }

    public final class StartProgressCommand extends ViewCommand {
        @Override
        public final void apply(MvpView view) {
            ((HotelVariantListView) view).startProgress();
        }

        public StartProgressCommand() {
            // Runs once and is not kept for later views.
            super("startProgress", OneExecutionStateStrategy.class);
        }
    }
}
