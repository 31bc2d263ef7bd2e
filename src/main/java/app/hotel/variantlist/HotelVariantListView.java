/*
 * Moxy view contract for the hotel variant list: showFilter is kept as the single latest call for
 * views that attach later, while progress and list or map commands each run once.
 */
package app.hotel.variantlist;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

import ru.cybenia.app.domain.model.variant.hotel.HotelVariant;

public interface HotelVariantListView extends MvpView {
    @AddToEndSingle
    void showFilter(List<HotelVariant> variants);

    @OneExecution
    void startProgress();

    @OneExecution
    void finishProgress(List<HotelVariant> variants);

    @OneExecution
    void openList();

    @OneExecution
    void openMap();
}
