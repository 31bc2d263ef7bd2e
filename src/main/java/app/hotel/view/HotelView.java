/*
 * Declares the hotel details screen's view contract for Moxy. Each annotation picks how a call is
 * kept in the view state. AddToEndSingle calls (hotel data, rooms, times) are replayed to a view
 * that reattaches. OneExecution calls (shimmer, busy flag, time sheet, room navigation) are
 * delivered only once.
 */
package app.hotel.view;

import app.error.ProgressView2;

import java.time.LocalTime;

import java.math.BigDecimal;
import java.util.List;

import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

import ru.cybenia.app.domain.model.variant.hotel.HotelRoom;
import ru.cybenia.app.domain.model.variant.hotel.HotelRoomGroup;
import ru.cybenia.app.domain.model.variant.hotel.HotelSearchFilter;
import ru.cybenia.app.domain.model.variant.hotel.HotelVariant;

public interface HotelView extends ProgressView2 {
    @OneExecution
    void showShimmerItems();
    /**
     * The default only routes to setInProcess, so a view implements setInProcess alone; the
     * generated view state overrides this method to queue the flag as a command first.
     */
    @OneExecution
    default void inProcess(boolean inProcess) { setInProcess(inProcess); }

    void setInProcess(boolean inProcess);

    @AddToEndSingle
    void populateData(HotelVariant hotelVariant);

    @AddToEndSingle
    void populateRooms(List<HotelRoomGroup> roomGroups);

    @AddToEndSingle
    void populateTimes(LocalTime checkInTime, LocalTime checkOutTime);

    /** The check-in (0) or check-out (1) time sheet, shown over the details from the given time. */
    @OneExecution
    void openTimeSelector(int index, LocalTime time);

    /**
     * Passes everything the room details screen needs in a single call; as a one-shot call it does
     * not navigate again when the view reattaches.
     */
    @OneExecution
    void openRoomDetails(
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
            boolean refundable);
}
