/*
 * Records each call the presenter makes on the hotel filter screen as a Moxy command, so a view
 * that attaches later, for example after being recreated, gets the current state replayed. Each
 * interface method builds its command, hands it to the command queue through beforeApply, forwards
 * the call to every attached view and then calls afterApply. Most methods use the
 * add-to-end-single strategy, so the queue keeps only the newest command of each kind. exit and
 * showSortDialog use one-execution, so they run once and are then dropped. Each inner command
 * class holds the call's arguments and repeats the call in apply.
 */
package hotel.filter;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.cybenia.app.domain.model.variant.hotel.HotelDetailedFilter;
import ru.cybenia.app.domain.model.variant.hotel.HotelSortType;
import ru.cybenia.app.domain.model.variant.hotel.HotelVariant;

public final class HotelFilterViewState extends MvpViewState<HotelFilterView> implements HotelFilterView {

    /**
     * All the methods below follow the flow described here and differ only in their arguments and
     * strategy.
     */
    @Override
    public void updateFilters(HotelDetailedFilter filter) {
        HotelFilterViewState.UpdateFiltersCommand command = new HotelFilterViewState.UpdateFiltersCommand(filter);
        // beforeApply lets the add-to-end-single strategy remove any earlier UpdateFiltersCommand
        // and queue this one, so at most one filter update is ever replayed.
        viewCommands.beforeApply(command);
        // The command is queued before this check, so with no view attached the call ends here and
        // the filter is still applied by the base class when a view attaches.
        if (hasNotView()) return;

        for (HotelFilterView view : views) {
            view.updateFilters(filter);
        }

        // For add-to-end-single, afterApply leaves the command in the queue, so the same filter is
        // replayed to any view attached later.
        viewCommands.afterApply(command);
    }

    /**
     * Queue entry for updateFilters: the string given to super is the command's tag and the
     * strategy class decides how the queue keeps it. apply repeats the call with the stored filter
     * during replay.
     */
    public final class UpdateFiltersCommand extends ViewCommand<HotelFilterView> {
        public final HotelDetailedFilter filter;

        public UpdateFiltersCommand(HotelDetailedFilter filter) {
            super("updateFilters", AddToEndSingleStrategy.class);
            this.filter = filter;
        }

        @Override
        public void apply(HotelFilterView view) {
            view.updateFilters(filter);
        }
    }

    /**
     * Only the newest services list is kept, so a reattached view gets the last count data and not
     * every earlier one.
     */
    @Override
    public void populateAdditionalServicesCount(List<HotelVariant> services) {
        HotelFilterViewState.PopulateAdditionalServicesCountCommand command = new HotelFilterViewState.PopulateAdditionalServicesCountCommand(services);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (HotelFilterView view : views) {
            view.populateAdditionalServicesCount(services);
        }

        viewCommands.afterApply(command);
    }

    public final class PopulateAdditionalServicesCountCommand extends ViewCommand<HotelFilterView> {
        public final List<HotelVariant> services;

        public PopulateAdditionalServicesCountCommand(List<HotelVariant> services) {
            super("populateAdditionalServicesCount", AddToEndSingleStrategy.class);
            this.services = services;
        }

        @Override
        public void apply(HotelFilterView view) {
            view.populateAdditionalServicesCount(services);
        }
    }

    /**
     * The amenity list and the filter are stored in one command, so a replay shows the amenities
     * together with the filter passed in the same call.
     */
    @Override
    public void populateAmenities(List<? extends HotelVariant.SearchHotelAmenity> amenities, HotelDetailedFilter filter) {
        HotelFilterViewState.PopulateAmenitiesCommand command = new HotelFilterViewState.PopulateAmenitiesCommand(amenities, filter);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (HotelFilterView view : views) {
            view.populateAmenities(amenities, filter);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Keeps both arguments of populateAmenities; a newer call replaces the whole pair, never just
     * one of them.
     */
    public final class PopulateAmenitiesCommand extends ViewCommand<HotelFilterView> {
        public final List<? extends HotelVariant.SearchHotelAmenity> amenities;
        public final HotelDetailedFilter filter;

        public PopulateAmenitiesCommand(List<? extends HotelVariant.SearchHotelAmenity> amenities, HotelDetailedFilter filter) {
            super("populateAmenities", AddToEndSingleStrategy.class);
            this.amenities = amenities;
            this.filter = filter;
        }

        @Override
        public void apply(HotelFilterView view) {
            view.populateAmenities(amenities, filter);
        }
    }

    /**
     * The count is a primitive int and is stored by value, so the replayed button shows exactly
     * the number given in the newest call.
     */
    @Override
    public void updateButton(int hotelCount) {
        HotelFilterViewState.UpdateButtonCommand command = new HotelFilterViewState.UpdateButtonCommand(hotelCount);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (HotelFilterView view : views) {
            view.updateButton(hotelCount);
        }

        viewCommands.afterApply(command);
    }

    public final class UpdateButtonCommand extends ViewCommand<HotelFilterView> {
        public final int hotels;

        public UpdateButtonCommand(int hotels) {
            super("updateButton", AddToEndSingleStrategy.class);
            this.hotels = hotels;
        }

        @Override
        public void apply(HotelFilterView view) {
            view.updateButton(hotels);
        }
    }

    /**
     * The newest sort type replaces any earlier one in the queue, so a reattached view shows only
     * the current type.
     */
    @Override
    public void populateSortType(HotelSortType type) {
        HotelFilterViewState.PopulateSortTypeCommand command = new HotelFilterViewState.PopulateSortTypeCommand(type);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (HotelFilterView view : views) {
            view.populateSortType(type);
        }

        viewCommands.afterApply(command);
    }

    public final class PopulateSortTypeCommand extends ViewCommand<HotelFilterView> {
        public final HotelSortType type;

        public PopulateSortTypeCommand(HotelSortType type) {
            super("populateSortType", AddToEndSingleStrategy.class);
            this.type = type;
        }

        @Override
        public void apply(HotelFilterView view) {
            view.populateSortType(type);
        }
    }

    /**
     * Like populateAmenities, the service list and the filter travel together in one command and
     * are replayed as a pair.
     */
    @Override
    public void populateAdditionalServices(List<? extends HotelDetailedFilter.HotelAdditionalField> services, HotelDetailedFilter filter) {
        HotelFilterViewState.PopulateAdditionalServicesCommand command = new HotelFilterViewState.PopulateAdditionalServicesCommand(services, filter);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (HotelFilterView view : views) {
            view.populateAdditionalServices(services, filter);
        }

        viewCommands.afterApply(command);
    }

    public final class PopulateAdditionalServicesCommand extends ViewCommand<HotelFilterView> {
        public final List<? extends HotelDetailedFilter.HotelAdditionalField> services;
        public final HotelDetailedFilter filter;

        public PopulateAdditionalServicesCommand(List<? extends HotelDetailedFilter.HotelAdditionalField> services, HotelDetailedFilter filter) {
            super("populateAdditionalServices", AddToEndSingleStrategy.class);
            this.services = services;
            this.filter = filter;
        }

        @Override
        public void apply(HotelFilterView view) {
            view.populateAdditionalServices(services, filter);
        }
    }

    /**
     * Only the newest amenity count data is kept for replay.
     */
    @Override
    public void populateAmenitiesCount(List<HotelVariant> amenities) {
        HotelFilterViewState.PopulateAmenitiesCountCommand command = new HotelFilterViewState.PopulateAmenitiesCountCommand(amenities);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (HotelFilterView view : views) {
            view.populateAmenitiesCount(amenities);
        }

        viewCommands.afterApply(command);
    }

    public final class PopulateAmenitiesCountCommand extends ViewCommand<HotelFilterView> {
        public final List<HotelVariant> amenities;

        public PopulateAmenitiesCountCommand(List<HotelVariant> amenities) {
            super("populateAmenitiesCount", AddToEndSingleStrategy.class);
            this.amenities = amenities;
        }

        @Override
        public void apply(HotelFilterView view) {
            view.populateAmenitiesCount(amenities);
        }
    }

    /**
     * exit uses one-execution: beforeApply queues it and afterApply removes it once the attached
     * views have run it. With no view attached, the early return skips afterApply, so the exit
     * stays queued and runs once on the next attach.
     */
    @Override
    public void exit() {
        HotelFilterViewState.ExitCommand command = new HotelFilterViewState.ExitCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (HotelFilterView view : views) {
            view.exit();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Has no arguments; apply only calls exit on the view.
     */
    public final class ExitCommand extends ViewCommand<HotelFilterView> {
        public ExitCommand() {
            super("exit", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(HotelFilterView view) {
            view.exit();
        }
    }

    /**
     * Only the newest star and price list is kept for replay; the command stores it in the field
     * named hotels.
     */
    @Override
    public void populateHotelStarsPrice(List<HotelVariant> hotelStarsPrice) {
        HotelFilterViewState.PopulateHotelStarsPriceCommand command = new HotelFilterViewState.PopulateHotelStarsPriceCommand(hotelStarsPrice);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (HotelFilterView view : views) {
            view.populateHotelStarsPrice(hotelStarsPrice);
        }

        viewCommands.afterApply(command);
    }

    public final class PopulateHotelStarsPriceCommand extends ViewCommand<HotelFilterView> {
        public final List<HotelVariant> hotels;

        public PopulateHotelStarsPriceCommand(List<HotelVariant> hotels) {
            super("populateHotelStarsPrice", AddToEndSingleStrategy.class);
            this.hotels = hotels;
        }

        @Override
        public void apply(HotelFilterView view) {
            view.populateHotelStarsPrice(hotels);
        }
    }

    /**
     * One-execution as for exit, so once the dialog has been shown a reattached view does not open
     * it again; when no view is attached it waits in the queue for the next one.
     */
    @Override
    public void showSortDialog(HotelSortType sortType) {
        HotelFilterViewState.ShowSortDialogCommand command = new HotelFilterViewState.ShowSortDialogCommand(sortType);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (HotelFilterView view : views) {
            view.showSortDialog(sortType);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Keeps the sort type to preselect, for the single run this command gets.
     */
    public final class ShowSortDialogCommand extends ViewCommand<HotelFilterView> {
        public final HotelSortType sortType;

        public ShowSortDialogCommand(HotelSortType sortType) {
            super("showSortDialog", OneExecutionStateStrategy.class);
            this.sortType = sortType;
        }

        @Override
        public void apply(HotelFilterView view) {
            view.showSortDialog(sortType);
        }
    }
}
