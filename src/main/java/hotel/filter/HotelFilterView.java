/*
 * Declares the calls a presenter makes on the hotel filter screen: filling in the filter,
 * amenities, extra services, star and price data, the sort type and the hotel count on the button,
 * plus leaving the screen and opening the sort choice. The Moxy annotation on each method sets how
 * that call is kept for a view that attaches later.
 */
package hotel.filter;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

import ru.cybenia.app.domain.model.variant.hotel.HotelDetailedFilter;
import ru.cybenia.app.domain.model.variant.hotel.HotelSortType;
import ru.cybenia.app.domain.model.variant.hotel.HotelVariant;

public interface HotelFilterView extends MvpView {

    @AddToEndSingle
    void updateFilters(HotelDetailedFilter hotelFilterBody);

    @AddToEndSingle
    void populateAdditionalServicesCount(List<HotelVariant> services);

    @AddToEndSingle
    void populateAmenities(List<? extends HotelVariant.SearchHotelAmenity> amenities, HotelDetailedFilter hotelFilterBody);

    @AddToEndSingle
    void updateButton(int hotels);

    @AddToEndSingle
    void populateSortType(HotelSortType type);

    @AddToEndSingle
    void populateAdditionalServices(List<? extends HotelDetailedFilter.HotelAdditionalField> mapOnMainPage, HotelDetailedFilter hotelFilterBody);

    @AddToEndSingle
    void populateAmenitiesCount(List<HotelVariant> amenities);

    /**
     * Runs once and is then dropped, so a view attached later is not closed again.
     */
    @OneExecution
    void exit();

    @AddToEndSingle
    void populateHotelStarsPrice(List<HotelVariant> hotelStarsPrice);

    /** Opens the sort choice with the filter's current sort type selected. */
    @OneExecution
    void showSortDialog(HotelSortType sortType);
}
