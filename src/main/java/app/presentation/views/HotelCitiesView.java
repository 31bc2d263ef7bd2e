/*
 * Declares a screen contract for two HotelCity lists, replayed to later views, plus a one-shot
 * selection event and progress from ProgressView2.
 */
package app.presentation.views;

import java.util.List;

import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

import app.error.ProgressView2;
import ru.cybenia.app.domain.model.variant.hotel.HotelCity;

public interface HotelCitiesView extends ProgressView2 {
    @AddToEndSingle
    void populateHotelCityList(List<HotelCity> cities, List<HotelCity> secondaryCities);

    @OneExecution
    void onStationSelected();
}
