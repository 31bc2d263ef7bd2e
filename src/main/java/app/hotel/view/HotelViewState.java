/*
 * Stands between the presenter and the attached hotel views. Each view method wraps its arguments
 * in a ViewCommand, records it in the viewCommands queue, forwards the call to every attached
 * view, and then lets the queue react to the delivery. The strategy class passed to each command
 * decides what happens to it afterwards. AddToEndSingle commands, tagged or not, are kept for
 * replay to views that attach later, while OneExecution commands are dropped after one delivery.
 * Command fields are final, so a replay repeats exactly the arguments first given.
 */
package app.hotel.view;

import java.time.LocalTime;

import java.math.BigDecimal;
import java.util.List;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.cybenia.app.domain.model.variant.hotel.HotelRoom;
import ru.cybenia.app.domain.model.variant.hotel.HotelRoomGroup;
import ru.cybenia.app.domain.model.variant.hotel.HotelSearchFilter;
import ru.cybenia.app.domain.model.variant.hotel.HotelVariant;

public final class HotelViewState extends MvpViewState<HotelView> implements HotelView {

    /**
     * Carries no data; as a one-shot command it is delivered once, so the shimmer placeholders are
     * not shown again when a view reattaches.
     */
    public final class ShowShimmerItemsCommand extends ViewCommand {
        public ShowShimmerItemsCommand() {
            super("showShimmerItems", OneExecutionStateStrategy.class);
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((HotelView) mvpView).showShimmerItems();
        }
    }

    public final class InProcessCommand extends ViewCommand {
        public final boolean inProcess;

        public InProcessCommand(boolean inProcess) {
            super("inProcess", OneExecutionStateStrategy.class);
            this.inProcess = inProcess;
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((HotelView) mvpView).inProcess(inProcess);
        }
    }

    /**
     * Shares the tag "progress" with ShowProgressTagCommand, and the tag strategy removes any
     * queued command with the same tag, so only the latest show or hide is replayed to a newly
     * attached view.
     */
    public final class ShowProgressCommand extends ViewCommand {
        public ShowProgressCommand() {
            super("progress", AddToEndSingleTagStrategy.class);
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((HotelView) mvpView).showProgress();
        }
    }

    /**
     * Only the newest of these is kept: a second populateData call removes the first command from
     * the queue, so a reattached view receives only the latest variant.
     */
    public final class PopulateDataCommand extends ViewCommand {
        public final HotelVariant hotelVariant;

        public PopulateDataCommand(HotelVariant variant) {
            super("populateData", AddToEndSingleStrategy.class);
            hotelVariant = variant;
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((HotelView) mvpView).populateData(hotelVariant);
        }
    }

    public final class PopulateRoomsCommand extends ViewCommand {
        public final List<HotelRoomGroup> roomGroups;

        /**
         * The list is stored as given, not copied, and the same reference is handed to each view
         * on replay.
         */
        public PopulateRoomsCommand(List<HotelRoomGroup> list) {
            super("populateRooms", AddToEndSingleStrategy.class);
            roomGroups = list;
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((HotelView) mvpView).populateRooms(roomGroups);
        }
    }

    public final class PopulateTimesCommand extends ViewCommand {
        public final LocalTime checkInTime;

        public final LocalTime checkOutTime;

        /**
         * Both times are stored in one command, so a replay restores check-in and check-out
         * together as one pair.
         */
        public PopulateTimesCommand(LocalTime _checkInTime, LocalTime _checkOutTime) {
            super("populateTimes", AddToEndSingleStrategy.class);
            checkInTime = _checkInTime;
            checkOutTime = _checkOutTime;
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((HotelView) mvpView).populateTimes(checkInTime, checkOutTime);
        }
    }

    /** One-shot, so the sheet is not opened again on reattach. */
    public final class OpenTimeSelectorCommand extends ViewCommand {
        /**
         * Passed back unchanged to the view; no range check happens here.
         */
        public final int index;
        public final LocalTime time;

        public OpenTimeSelectorCommand(int index, LocalTime time) {
            super("openTimeSelector", OneExecutionStateStrategy.class);
            this.index = index;
            this.time = time;
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((HotelView) mvpView).openTimeSelector(index, time);
        }
    }

    /**
     * Snapshot of all fourteen navigation arguments. The fields mirror the parameters one to one,
     * and apply passes them back in the same order. Adding a parameter therefore means changing
     * the constructor, the fields and apply together.
     */
    public final class OpenRoomDetailsCommand extends ViewCommand {
        public final long hotelId;
        public final long roomGroupId;
        public final long searchId;
        public final HotelSearchFilter searchFilter;
        public final String city;
        public final BigDecimal checkoutPrice;
        public final String checkoutPriceCurrency;
        public final int hotelStars;
        public final double hotelRating;
        public final HotelRoom room;
        public final LocalTime checkInTime;
        public final LocalTime checkOutTime;
        public final String hotelName;
        public final boolean refundable;

        public OpenRoomDetailsCommand(
                long hotelId,
                long roomGroupId,
                long searchId,
                HotelSearchFilter searchFilter,
                String city,
                BigDecimal checkoutPrice,
                String checkoutPriceCurrency,
                int hotelStars,
                double hotelRating,
                HotelRoom room,
                LocalTime checkInTime,
                LocalTime checkOutTime,
                String hotelName,
                boolean refundable) {
            // One-shot: if no view is attached, the command waits in the queue, navigates once on
            // the next attach, and is then removed.
            super("openRoomDetails", OneExecutionStateStrategy.class);
            this.hotelId = hotelId;
            this.roomGroupId = roomGroupId;
            this.searchId = searchId;
            this.searchFilter = searchFilter;
            this.city = city;
            this.checkoutPrice = checkoutPrice;
            this.checkoutPriceCurrency = checkoutPriceCurrency;
            this.hotelStars = hotelStars;
            this.hotelRating = hotelRating;
            this.room = room;
            this.checkInTime = checkInTime;
            this.checkOutTime = checkOutTime;
            this.hotelName = hotelName;
            this.refundable = refundable;
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((HotelView) mvpView).openRoomDetails(
                    hotelId,
                    roomGroupId,
                    searchId,
                    searchFilter,
                    city,
                    checkoutPrice,
                    checkoutPriceCurrency,
                    hotelStars,
                    hotelRating,
                    room,
                    checkInTime,
                    checkOutTime,
                    hotelName,
                    refundable);
        }
    }

    /**
     * Applies hideProgress and is built only by hideProgress. Its "progress" tag matches
     * ShowProgressCommand, so queuing it replaces a pending show.
     */
    public final class ShowProgressTagCommand extends ViewCommand {
        public ShowProgressTagCommand() {
            super("progress", AddToEndSingleTagStrategy.class);
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((HotelView) mvpView).hideProgress();
        }
    }

    @Override
    public final void showShimmerItems() {
        ShowShimmerItemsCommand command = new ShowShimmerItemsCommand();
        // beforeApply runs even when no view is attached, so the queue still records the command
        // and a view attaching later receives it.
        viewCommands.beforeApply(command);
        // With no views, afterApply is skipped, which leaves a one-shot command queued for the
        // next attach.
        if (!hasNotView()) {
            for (HotelView view : views) {
                view.showShimmerItems();
            }
            // Lets the strategy finish the delivery: one-shot commands are removed here, while
            // kept commands stay for replay.
            viewCommands.afterApply(command);
        }
    }

    @Override
    public final void inProcess(boolean inProcess) {
        InProcessCommand command = new InProcessCommand(inProcess);
        viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (HotelView view : views) {
                view.inProcess(inProcess);
            }
            viewCommands.afterApply(command);
        }
    }

    @Override
    public final void showProgress() {
        ShowProgressCommand command = new ShowProgressCommand();
        viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (HotelView view : views) {
                view.showProgress();
            }
            viewCommands.afterApply(command);
        }
    }

    @Override
    public final void populateData(HotelVariant hotelVariant) {
        PopulateDataCommand command = new PopulateDataCommand(hotelVariant);
        viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (HotelView view : views) {
                view.populateData(hotelVariant);
            }
            viewCommands.afterApply(command);
        }
    }

    @Override
    public final void populateRooms(List<HotelRoomGroup> list) {
        PopulateRoomsCommand command = new PopulateRoomsCommand(list);
        viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (HotelView view : views) {
                view.populateRooms(list);
            }
            viewCommands.afterApply(command);
        }
    }

    @Override
    public final void populateTimes(LocalTime checkInTime, LocalTime checkOutTime) {
        PopulateTimesCommand command = new PopulateTimesCommand(checkInTime, checkOutTime);
        viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (HotelView view : views) {
                view.populateTimes(checkInTime, checkOutTime);
            }
            viewCommands.afterApply(command);
        }
    }

    @Override
    public final void openTimeSelector(int index, LocalTime time) {
        OpenTimeSelectorCommand command = new OpenTimeSelectorCommand(index, time);
        viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (HotelView view : views) {
                view.openTimeSelector(index, time);
            }
            viewCommands.afterApply(command);
        }
    }

    @Override
    public final void openRoomDetails(
            long hotelId,
            long roomGroupId,
            long searchId,
            HotelSearchFilter searchFilter,
            String city,
            BigDecimal checkoutPrice,
            String checkoutPriceCurrency,
            int hotelStars,
            double hotelRating,
            HotelRoom room,
            LocalTime checkInTime,
            LocalTime checkOutTime,
            String hotelName,
            boolean refundable) {
        // The snapshot is built before forwarding, so the queue holds exactly the values every
        // attached view receives.
        OpenRoomDetailsCommand command = new OpenRoomDetailsCommand(
                hotelId,
                roomGroupId,
                searchId,
                searchFilter,
                city,
                checkoutPrice,
                checkoutPriceCurrency,
                hotelStars,
                hotelRating,
                room,
                checkInTime,
                checkOutTime,
                hotelName,
                refundable);
        viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (HotelView view : views) {
                view.openRoomDetails(
                        hotelId,
                        roomGroupId,
                        searchId,
                        searchFilter,
                        city,
                        checkoutPrice,
                        checkoutPriceCurrency,
                        hotelStars,
                        hotelRating,
                        room,
                        checkInTime,
                        checkOutTime,
                        hotelName,
                        refundable);
            }
            viewCommands.afterApply(command);
        }
    }

    @Override
    public final void hideProgress() {
        // Queues the hide under the shared "progress" tag, dropping any pending show, so a view
        // attaching afterwards does not get a spinner.
        ShowProgressTagCommand command = new ShowProgressTagCommand();
        viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (HotelView view : views) {
                view.hideProgress();
            }
            viewCommands.afterApply(command);
        }
    }

    @Override
    public void setInProcess(boolean inProcess) {
        // Routes through inProcess, so setting the flag directly on the state is queued too. This
        // does not loop, because inProcess calls the views and never calls this method.
        inProcess(inProcess);
    }
}
