/*
 * Declares the two calls a sort presenter makes on its view, both kept as latest-only commands.
 */
package hotel.filter;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;

import ru.cybenia.app.domain.model.variant.hotel.HotelSortType;

public interface HotelSortView extends MvpView {

    @AddToEndSingle
    void onSortUpdated();

    @AddToEndSingle
    void selectSortType(HotelSortType sortType);
}
