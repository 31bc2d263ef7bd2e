/*
 * Declares the commands a presenter sends to the hotel variants map screen. populateVariants and
 * populateSelectedVariant are @AddToEndSingle: only the latest call of each is kept and replayed
 * to views that attach. The bottom-sheet toggles, paging request id and opening details are
 * @OneExecution: each waits for a view if none is attached, runs once, and is not replayed.
 */
package app.hotel.variantlist;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

import ru.cybenia.app.domain.model.variant.hotel.HotelSearchFilter;
import ru.cybenia.app.domain.model.variant.hotel.HotelVariant;
import ru.cybenia.app.domain.model.variant.hotel.HotelVariantPin;

public interface HotelVariantsView extends MvpView {

    @AddToEndSingle
    void populateVariants(HotelSearchFilter hotelSearchFilter, List<HotelVariantPin> list);

    @AddToEndSingle
    void populateSelectedVariant(HotelVariant hotelVariant);

    @OneExecution
    void hideBottomSheet();

    @OneExecution
    void setPagingRequestId(long requestId);

    @OneExecution
    void showBottomSheet();

    @OneExecution
    void openHotelDetails(long hotelId, long variantId, long sessionId, HotelSearchFilter hotelSearchFilter);
}
