/*
 * Stands between a sort presenter and its views: each call becomes a Moxy command that is queued
 * and then forwarded to every attached view. Both commands use the add-to-end-single strategy, so
 * the queue keeps only the newest of each kind and replays it to a view that attaches later,
 * including the current sort type. With no view attached a method only queues its command.
 */
package hotel.filter;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

import ru.cybenia.app.domain.model.variant.hotel.HotelSortType;

public final class HotelSortViewState extends MvpViewState<HotelSortView> implements HotelSortView {

    @Override
    public void onSortUpdated() {
        // OnSortUpdatedCommand has no arguments, so queuing it again just replaces the earlier one
        // and a reattached view gets a single onSortUpdated call.
        HotelSortViewState.OnSortUpdatedCommand command = new HotelSortViewState.OnSortUpdatedCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (HotelSortView view : views) {
            view.onSortUpdated();
        }

        viewCommands.afterApply(command);
    }

    public final class OnSortUpdatedCommand extends ViewCommand<HotelSortView> {
        public OnSortUpdatedCommand() {
            super("onSortUpdated", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(HotelSortView view) {
            view.onSortUpdated();
        }
    }

    @Override
    public void selectSortType(HotelSortType sortType) {
        // The newest selected type replaces any earlier selection in the queue.
        HotelSortViewState.SelectSortTypeCommand command = new HotelSortViewState.SelectSortTypeCommand(sortType);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (HotelSortView view : views) {
            view.selectSortType(sortType);
        }

        viewCommands.afterApply(command);
    }

    public final class SelectSortTypeCommand extends ViewCommand<HotelSortView> {
        public final HotelSortType sortType;

        public SelectSortTypeCommand(HotelSortType sortType) {
            super("selectSortType", AddToEndSingleStrategy.class);
            this.sortType = sortType;
        }

        @Override
        public void apply(HotelSortView view) {
            view.selectSortType(sortType);
        }
    }
}
