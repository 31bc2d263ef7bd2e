/*
 * Moxy view contract for a bus service detail screen; each method's annotation decides how its
 * call is replayed to views that attach later.
 */
package app.presentation.service;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.StateStrategyType;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

import ru.cybenia.app.domain.model.service.BusService;

public interface BusServiceDetailView extends MvpView {
    /**
     * AddToEndSingle keeps only the latest populateService call for replay.
     */
    @AddToEndSingle
    void populateService(BusService busService);

    @AddToEndSingle
    void onOrderChanged();

    @OneExecution
    void openPdf(String str);

    @OneExecution
    void showAutoCancelSuccessProgress();

    /**
     * showProgress and hideProgress share the progress tag, so only the most recent of the two is
     * kept for replay.
     */
    @StateStrategyType(tag = "progress", value = AddToEndSingleTagStrategy.class)
    void showProgress(int i);

    @OneExecution
    void showRestoreServiceProgress();

    @StateStrategyType(tag = "progress", value = AddToEndSingleTagStrategy.class)
    void hideProgress();

    @OneExecution
    void openZip(String str);

    @OneExecution
    void showDownloadTicketsProgress();
}
