/*
 * Moxy view state for the variant list screen. Each view method wraps its arguments in a command,
 * lets the command queue record it through `beforeApply`, forwards the call to every attached
 * view, then calls `afterApply`. The queue is updated before the `hasNotView` check, so calls made
 * while no view is attached are still kept and replayed on attach, as each command's strategy
 * decides. Show and hide progress share one tag and replace each other. Every other command is
 * deduplicated by its own type.
 */
package app.avia.filter2;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.cybenia.app.domain.model.variant.avia.AviaDetailedFilter;
import ru.cybenia.app.domain.model.variant.avia.AviaTicketFilter;
import ru.cybenia.app.domain.model.variant.avia.AviaVariant;

public final class AviaVariantListViewState extends MvpViewState<AviaVariantListView> implements AviaVariantListView {

    @Override
    public final void showProgress() {
        ShowProgressCommand command = new ShowProgressCommand();
        // `beforeApply` runs first so that the command is queued under its strategy even when no
        // view is attached yet.
        viewCommands.beforeApply(command);

        // With no view attached the method stops here and skips `afterApply`. The queued command
        // reaches the next view when it attaches.
        if (hasNotView()) return;

        for (AviaVariantListView view : views) view.showProgress();

        // `afterApply` lets the strategy act once the command has reached every view. The same
        // call order repeats in each method below.
        viewCommands.afterApply(command);
    }

    @Override
    public final void initDetailedFiltering(AviaDetailedFilter aviaDetailedFilter) {
        InitDetailedFilteringCommand command = new InitDetailedFilteringCommand(aviaDetailedFilter);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        // Every attached view receives the same filter object, not a copy.
        for (AviaVariantListView view : views) view.initDetailedFiltering(aviaDetailedFilter);

        viewCommands.afterApply(command);
    }

    @Override
    public final void populateFiltering(AviaTicketFilter aviaTicketFilter) {
        PopulateFilteringCommand command = new PopulateFilteringCommand(aviaTicketFilter);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (AviaVariantListView view : views) view.populateFiltering(aviaTicketFilter);

        viewCommands.afterApply(command);
    }

    @Override
    public final void populateAviaVariants(List<AviaVariant> list) {
        PopulateAviaVariantsCommand command = new PopulateAviaVariantsCommand(list);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        // Views and the queued command share one list reference, so replay hands over that same
        // list.
        for (AviaVariantListView view : views) view.populateAviaVariants(list);

        viewCommands.afterApply(command);
    }

    @Override
    public final void showRadioFilter(boolean z) {
        ShowRadioFilterCommand command = new ShowRadioFilterCommand(z);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (AviaVariantListView view : views) view.showRadioFilter(z);

        viewCommands.afterApply(command);
    }

    /**
     * Uses the `progress` tag with `AddToEndSingleTagStrategy`, so queuing it drops any earlier
     * show or hide progress command. After show and then hide, only hide is replayed.
     */
    public final class ShowProgressCommand extends ViewCommand {
        public ShowProgressCommand() {
            super("progress", AddToEndSingleTagStrategy.class);
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((AviaVariantListView) mvpView).showProgress();
        }
    }

    @Override
    public final void hideProgress() {
        HideProgressCommand command = new HideProgressCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (AviaVariantListView view : views) view.hideProgress();

        viewCommands.afterApply(command);
    }

    /**
     * Shares the `progress` tag with `ShowProgressCommand`, so the view state keeps only the newer
     * of the two.
     */
    public final class HideProgressCommand extends ViewCommand {
        public HideProgressCommand() {
            super("progress", AddToEndSingleTagStrategy.class);
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((AviaVariantListView) mvpView).hideProgress();
        }
    }

    @Override
    public final void scrollRecyclerViewToTop() {
        ScrollRecyclerViewToTopCommand command = new ScrollRecyclerViewToTopCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (AviaVariantListView view : views) view.scrollRecyclerViewToTop();

        viewCommands.afterApply(command);
    }

    @Override
    public final void resultIsEmpty() {
        ResultIsEmptyCommand command = new ResultIsEmptyCommand();
        viewCommands.beforeApply(command);

        // `OneExecutionStateStrategy` removes this command in `afterApply`, so it reaches views
        // once. If no view is attached it waits in the queue and runs once on attach.
        if (hasNotView()) return;

        for (AviaVariantListView view : views) view.resultIsEmpty();

        viewCommands.afterApply(command);
    }

    /**
     * Holds the filter it was given for replay. `AddToEndSingleStrategy` keeps only the newest
     * command of this type.
     */
    public final class PopulateFilteringCommand extends ViewCommand {
        public final AviaTicketFilter filter;

        public PopulateFilteringCommand(AviaTicketFilter aviaTicketFilter) {
            super("populateFiltering", AddToEndSingleStrategy.class);
            this.filter = aviaTicketFilter;
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((AviaVariantListView) mvpView).populateFiltering(filter);
        }
    }

    /**
     * Stores the list reference it was given, so replay passes exactly the list from the latest
     * call.
     */
    public final class PopulateAviaVariantsCommand extends ViewCommand {
        public final List<AviaVariant> variants;

        public PopulateAviaVariantsCommand(List<AviaVariant> list) {
            super("populateAviaVariants", AddToEndSingleStrategy.class);
            this.variants = list;
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((AviaVariantListView) mvpView).populateAviaVariants(variants);
        }
    }

    /**
     * On reattach, only the last detailed filter is replayed, because a newer call replaces the
     * queued command.
     */
    public final class InitDetailedFilteringCommand extends ViewCommand {
        public final AviaDetailedFilter filter;

        public InitDetailedFilteringCommand(AviaDetailedFilter aviaDetailedFilter) {
            super("initDetailedFiltering", AddToEndSingleStrategy.class);
            this.filter = aviaDetailedFilter;
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((AviaVariantListView) mvpView).initDetailedFiltering(filter);
        }
    }

    /**
     * Stores the visibility flag. Replay repeats only the most recent value: after calls with true
     * and then false, a newly attached view gets false.
     */
    public final class ShowRadioFilterCommand extends ViewCommand {

        public final boolean visible;

        public ShowRadioFilterCommand(boolean z) {
            super("showRadioFilter", AddToEndSingleStrategy.class);
            this.visible = z;
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((AviaVariantListView) mvpView).showRadioFilter(visible);
        }
    }

    /**
     * The latest scroll request stays queued, so a view that attaches later is scrolled to the top
     * as well.
     */
    public final class ScrollRecyclerViewToTopCommand extends ViewCommand {
        public ScrollRecyclerViewToTopCommand() {
            super("scrollRecyclerViewToTop", AddToEndSingleStrategy.class);
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((AviaVariantListView) mvpView).scrollRecyclerViewToTop();
        }
    }

    /**
     * Runs once per call rather than being replayed on every attach, so an empty-result notice is
     * not shown again after the view is recreated.
     */
    public final class ResultIsEmptyCommand extends ViewCommand {
        public ResultIsEmptyCommand() {
            super("resultIsEmpty", OneExecutionStateStrategy.class);
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((AviaVariantListView) mvpView).resultIsEmpty();
        }
    }
}
