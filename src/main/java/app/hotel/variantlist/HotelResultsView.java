/*
 * Declares the commands a presenter sends to the hotel results screen, in addition to the progress
 * calls from ProgressView2. Every command is @OneExecution except showEmptyState. A @OneExecution
 * command runs once, and waits in the queue if no view is attached. showEmptyState is
 * @AddToEndSingle, so its latest call is kept and replayed to views that attach later.
 */
package app.hotel.variantlist;

import java.util.List;

import app.error.ProgressView2;

import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

import ru.cybenia.app.domain.model.variant.hotel.HotelDetailedFilter;
import ru.cybenia.app.domain.model.variant.hotel.HotelSearchFilter;
import ru.cybenia.app.domain.model.variant.hotel.HotelVariant;

public interface HotelResultsView extends ProgressView2 {

    @OneExecution
    void close();

    @OneExecution
    void openHotelSearch(
            long hotelId,
            long variantId,
            long sessionId,
            HotelSearchFilter filter,
            boolean funnelSearch
    );

    @OneExecution
    void showFilteredVariants(HotelSearchFilter filter, HotelDetailedFilter detailedFilter, List<HotelVariant> variants);

    @OneExecution
    void showLoading();

    @AddToEndSingle
    void showEmptyState();
}
