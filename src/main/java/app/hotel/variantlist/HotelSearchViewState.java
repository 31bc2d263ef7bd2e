/*
 * Records calls made to a hotel results view as Moxy commands and forwards them to every attached
 * view, so a view that attaches later receives the commands still queued. Each public method
 * follows the same sequence: build a command, pass it to viewCommands.beforeApply so the queue
 * follows that command's strategy, return early when no view is attached, call the same method on
 * each view, then call afterApply. The nested command classes hold the call arguments and replay
 * them through apply.
 */
package app.hotel.variantlist;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.cybenia.app.domain.model.variant.hotel.HotelDetailedFilter;
import ru.cybenia.app.domain.model.variant.hotel.HotelSearchFilter;
import ru.cybenia.app.domain.model.variant.hotel.HotelVariant;

public final class HotelSearchViewState extends MvpViewState<HotelResultsView> implements HotelResultsView {

    /**
     * Holds a filtered result list together with both filters; under OneExecutionStateStrategy it
     * is delivered once, either right away or to the next view that attaches, and is not replayed
     * after that.
     */
    public final class UpdateSearchCommand extends ViewCommand<HotelResultsView> {
        public final HotelSearchFilter searchFilter;
        public final HotelDetailedFilter detailedFilter;
        public final List<HotelVariant> variants;

        public UpdateSearchCommand(HotelSearchFilter hotelSearchFilter, HotelDetailedFilter hotelDetailedFilter, List<HotelVariant> list) {
            // Several of these can queue while no view is attached; each stays until it has been
            // applied once, in order of arrival.
            super("update", OneExecutionStateStrategy.class);
            searchFilter = hotelSearchFilter;
            detailedFilter = hotelDetailedFilter;
            variants = list;
        }

        @Override
        public final void apply(HotelResultsView hotelResultsView) {
            hotelResultsView.showFilteredVariants(searchFilter, detailedFilter, variants);
        }
    }

    /**
     * Carries the hotel id, the stay bounds as millisecond values and the originating filter;
     * apply forwards them unchanged to openHotelSearch.
     */
    public final class OpenHotelDetailsCommand extends ViewCommand<HotelResultsView> {
        public final long hotelId;
        public final long checkInMillis;
        public final long checkOutMillis;
        public final HotelSearchFilter searchFilter;
        public final boolean isFromSearch;

        public OpenHotelDetailsCommand(long hotelId, long checkInMillis, long checkOutMillis, HotelSearchFilter searchFilter, boolean isFromSearch) {
            super("openHotelDetails", OneExecutionStateStrategy.class);
            this.hotelId = hotelId;
            this.checkInMillis = checkInMillis;
            this.checkOutMillis = checkOutMillis;
            this.searchFilter = searchFilter;
            this.isFromSearch = isFromSearch;
        }

        @Override
        public final void apply(HotelResultsView hotelResultsView) {
            hotelResultsView.openHotelSearch(hotelId, checkInMillis, checkOutMillis, searchFilter, isFromSearch);
        }
    }

    /**
     * Queued once and replayed on the view as a showLoading call.
     */
    public final class FatalErrorCommand extends ViewCommand<HotelResultsView> {
        public FatalErrorCommand() {
            super("onFatalError", OneExecutionStateStrategy.class);
        }

        @Override
        public final void apply(HotelResultsView hotelResultsView) {
            hotelResultsView.showLoading();
        }
    }

    /**
     * With AddToEndSingleStrategy, queuing this removes any earlier command of the same class and
     * appends the new one, so at most one copy stays in the state and it is replayed to each newly
     * attached view; apply calls showEmptyState.
     */
    public final class ShowPageSelectorCommand extends ViewCommand<HotelResultsView> {
        public ShowPageSelectorCommand() {
            super("showPageSelector", AddToEndSingleStrategy.class);
        }

        @Override
        public final void apply(HotelResultsView hotelResultsView) {
            hotelResultsView.showEmptyState();
        }
    }

    /**
     * Delivered only once, so a view that reattaches after close has been applied is not closed
     * again.
     */
    public final class CloseCommand extends ViewCommand<HotelResultsView> {
        public CloseCommand() {
            super("close", OneExecutionStateStrategy.class);
        }

        @Override
        public final void apply(HotelResultsView hotelResultsView) {
            hotelResultsView.close();
        }
    }

    public final class HideProgressCommand extends ViewCommand<HotelResultsView> {
        public HideProgressCommand() {
            // Shares the "progress" tag with ShowProgressCommand; AddToEndSingleTagStrategy
            // removes any queued command with that tag before appending, so only the latest of
            // show and hide survives. For example, showProgress then hideProgress leaves just this
            // command, and a newly attached view sees progress hidden.
            super("progress", AddToEndSingleTagStrategy.class);
        }

        @Override
        public final void apply(HotelResultsView hotelResultsView) {
            hotelResultsView.hideProgress();
        }
    }

    public final class ShowProgressCommand extends ViewCommand<HotelResultsView> {
        public ShowProgressCommand() {
            // Same tag as HideProgressCommand, so the two replace each other in the queue.
            super("progress", AddToEndSingleTagStrategy.class);
        }

        @Override
        public final void apply(HotelResultsView hotelResultsView) {
            hotelResultsView.showProgress();
        }
    }

    @Override
    public void showLoading() {
        FatalErrorCommand fatalErrorCommand = new FatalErrorCommand();
        // beforeApply has to run before the view check so the command is queued even when the
        // early return below fires; the queued copy is what a later view receives.
        viewCommands.beforeApply(fatalErrorCommand);
        if (hasNotView()) {
            return;
        }
        for (HotelResultsView hotelResultsView : views) {
            hotelResultsView.showLoading();
        }
        // For one-execution commands afterApply removes the queued copy because the attached views
        // have already handled it; skipping it on the early return keeps the command pending.
        viewCommands.afterApply(fatalErrorCommand);
    }

    @Override
    public void showFilteredVariants(HotelSearchFilter hotelSearchFilter, HotelDetailedFilter hotelDetailedFilter, List<HotelVariant> list) {
        UpdateSearchCommand updateSearchCommand = new UpdateSearchCommand(hotelSearchFilter, hotelDetailedFilter, list);
        viewCommands.beforeApply(updateSearchCommand);
        if (hasNotView()) {
            return;
        }
        for (HotelResultsView hotelResultsView : views) {
            hotelResultsView.showFilteredVariants(hotelSearchFilter, hotelDetailedFilter, list);
        }
        viewCommands.afterApply(updateSearchCommand);
    }

    @Override
    public void showProgress() {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        viewCommands.beforeApply(showProgressCommand);
        if (hasNotView()) {
            return;
        }
        for (HotelResultsView hotelResultsView : views) {
            hotelResultsView.showProgress();
        }
        viewCommands.afterApply(showProgressCommand);
    }

    @Override
    public void showEmptyState() {
        ShowPageSelectorCommand showPageSelectorCommand = new ShowPageSelectorCommand();
        viewCommands.beforeApply(showPageSelectorCommand);
        if (hasNotView()) {
            return;
        }
        for (HotelResultsView hotelResultsView : views) {
            hotelResultsView.showEmptyState();
        }
        viewCommands.afterApply(showPageSelectorCommand);
    }

    @Override
    public void close() {
        CloseCommand closeCommand = new CloseCommand();
        viewCommands.beforeApply(closeCommand);
        if (hasNotView()) {
            return;
        }
        for (HotelResultsView hotelResultsView : views) {
            hotelResultsView.close();
        }
        viewCommands.afterApply(closeCommand);
    }

    @Override
    public void hideProgress() {
        HideProgressCommand hideProgressCommand = new HideProgressCommand();
        viewCommands.beforeApply(hideProgressCommand);
        if (hasNotView()) {
            return;
        }
        for (HotelResultsView hotelResultsView : views) {
            hotelResultsView.hideProgress();
        }
        viewCommands.afterApply(hideProgressCommand);
    }

    @Override
    public void openHotelSearch(long hotelId, long checkInMillis, long checkOutMillis, HotelSearchFilter hotelSearchFilter, boolean isFromSearch) {
        OpenHotelDetailsCommand openHotelDetailsCommand = new OpenHotelDetailsCommand(hotelId, checkInMillis, checkOutMillis, hotelSearchFilter, isFromSearch);
        viewCommands.beforeApply(openHotelDetailsCommand);
        if (hasNotView()) {
            return;
        }
        for (HotelResultsView hotelResultsView : views) {
            // Calls each view with the same arguments directly rather than through the command's
            // apply; the effect on the view is the same.
            hotelResultsView.openHotelSearch(hotelId, checkInMillis, checkOutMillis, hotelSearchFilter, isFromSearch);
        }
        viewCommands.afterApply(openHotelDetailsCommand);
    }
}
