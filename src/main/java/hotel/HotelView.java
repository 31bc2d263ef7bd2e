/*
 * Declares the hotel service screen's calls with their Moxy replay strategies. The populate call
 * keeps its newest value; openPdf and two progress calls run once; five progress calls share the
 * tag progress under AddToEndSingleTagStrategy, so each replaces any other queued call with that
 * tag, including the showProgress and hideProgress of HotelViewState.
 */
package hotel;

import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.StateStrategyType;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

import ru.cybenia.app.domain.model.service.hotel.HotelService;

import app.error.ProgressView2;

public interface HotelView extends ProgressView2 {

    @OneExecution
    void openPdf(String url);

    @AddToEndSingle
    void populateHotelService(HotelService hotel);

    @StateStrategyType(tag = "progress", value = AddToEndSingleTagStrategy.class)
    void showLoadingIndicator();

    @StateStrategyType(tag = "progress", value = AddToEndSingleTagStrategy.class)
    void showCancelProgress();

    @StateStrategyType(tag = "progress", value = AddToEndSingleTagStrategy.class)
    void showRefreshProgress();

    @OneExecution
    void showRestoreServiceProgress();

    @OneExecution
    void showAutoCancelSuccessProgress();

    @StateStrategyType(tag = "progress", value = AddToEndSingleTagStrategy.class)
    void showPurchaseProgress();

    @StateStrategyType(tag = "progress", value = AddToEndSingleTagStrategy.class)
    void showAnnulProgress();
}
