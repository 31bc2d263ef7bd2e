/*
 * Screen contract for the hotel search filter; Moxy replays only the latest filter, room count and
 * button state to a re-attached view, while finish runs once.
 */
package app.hotelsearch;

import app.error.ProgressView2;

import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

import ru.cybenia.app.domain.model.variant.hotel.HotelSearchFilter;

public interface HotelSearchFilterView extends ProgressView2 {
    @AddToEndSingle
    void enableRoomButton(boolean enabled);
    @OneExecution
    void finish();
    @AddToEndSingle
    void populateFiltering(HotelSearchFilter hotelSearchFilter);
    @AddToEndSingle
    void populateRoomButton(int roomsCount);
}
