/*
 * Moxy view state that sits between the hotel filter presenter and its views. Each interface
 * method wraps its arguments in a command and lets the command queue record it by strategy. It
 * then forwards the call to every attached view, or only queues it when no view is attached, and
 * the queue replays it when one attaches. Populate and enable commands keep only their latest
 * instance per method name. Show and hide progress share the "progress" tag, so only the newer of
 * the two survives, and finish is dropped once it has run.
 */
package app.hotelsearch;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.cybenia.app.domain.model.variant.hotel.HotelSearchFilter;

public final class HotelSearchFilterViewState extends MvpViewState<HotelSearchFilterView> implements HotelSearchFilterView {

    /**
     * Keeps the filter by reference, so a replay applies that same object to a newly attached
     * view.
     */
    public final class PopulateFilteringCommand extends ViewCommand {
        public final HotelSearchFilter filtering;

        public PopulateFilteringCommand(HotelSearchFilter hotelSearchFilter) {
            super("populateFiltering", AddToEndSingleStrategy.class);
            this.filtering = hotelSearchFilter;
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((HotelSearchFilterView) mvpView).populateFiltering(this.filtering);
        }
    }

    public final class PopulateRoomButtonCommand extends ViewCommand {
        public final int roomsCount;

        public PopulateRoomButtonCommand(int roomsCount) {
            super("populateRoomButton", AddToEndSingleStrategy.class);
            this.roomsCount = roomsCount;
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((HotelSearchFilterView) mvpView).populateRoomButton(this.roomsCount);
        }
    }

    public final class EnableRoomButtonCommand extends ViewCommand {
        public final boolean enabled;

        public EnableRoomButtonCommand(boolean enabled) {
            super("enableRoomButton", AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public final void apply(MvpView view) {
            ((HotelSearchFilterView) view).enableRoomButton(this.enabled);
        }
    }

    /**
     * Uses OneExecutionStateStrategy: the command stays queued until a view has run it, after
     * which afterApply removes it, so a view attaching later is not finished again.
     */
    public final class FinishCommand extends ViewCommand {
        public FinishCommand() {
            super("finish", OneExecutionStateStrategy.class);
        }

        @Override
        public final void apply(MvpView view) {
            ((HotelSearchFilterView) view).finish();
        }
    }

    /**
     * Shares the "progress" tag with HideProgressCommand; under AddToEndSingleTagStrategy a new
     * command evicts any queued command with that tag, so after show then hide only hide is
     * replayed.
     */
    public final class ShowProgressCommand extends ViewCommand {
        public ShowProgressCommand() {
            super("progress", AddToEndSingleTagStrategy.class);
        }

        @Override
        public final void apply(MvpView view) {
            ((HotelSearchFilterView) view).showProgress();
        }
    }

    public final class HideProgressCommand extends ViewCommand {
        public HideProgressCommand() {
            super("progress", AddToEndSingleTagStrategy.class);
        }

        @Override
        public final void apply(MvpView view) {
            ((HotelSearchFilterView) view).hideProgress();
        }
    }

    @Override
    public final void showProgress() {
        ShowProgressCommand command = new ShowProgressCommand();
        // Recording happens before the view check so the command is queued even with no view
        // attached.
        this.viewCommands.beforeApply(command);
        // With no view, afterApply is skipped and the queued command waits for the next
        // attachment.
        if (this.hasNotView()) {
            return;
        }
        java.util.Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((HotelSearchFilterView) iterator.next()).showProgress();
        }
        // afterApply runs only after all views got the call; this is where a one-execution
        // strategy drops its command.
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void hideProgress() {
        HideProgressCommand command = new HideProgressCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        java.util.Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((HotelSearchFilterView) iterator.next()).hideProgress();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void enableRoomButton(boolean enabled) {
        EnableRoomButtonCommand command = new EnableRoomButtonCommand(enabled);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        java.util.Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((HotelSearchFilterView) iterator.next()).enableRoomButton(enabled);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void finish() {
        FinishCommand command = new FinishCommand();
        // The early return below matters here: skipping afterApply keeps finish queued, so a view
        // attaching later still receives it once.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        java.util.Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((HotelSearchFilterView) iterator.next()).finish();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void populateRoomButton(int roomsCount) {
        PopulateRoomButtonCommand command = new PopulateRoomButtonCommand(roomsCount);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        java.util.Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((HotelSearchFilterView) iterator.next()).populateRoomButton(roomsCount);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void populateFiltering(HotelSearchFilter hotelSearchFilter) {
        PopulateFilteringCommand command = new PopulateFilteringCommand(hotelSearchFilter);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        java.util.Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((HotelSearchFilterView) iterator.next()).populateFiltering(hotelSearchFilter);
        }
        this.viewCommands.afterApply(command);
    }
}
