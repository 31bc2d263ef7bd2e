/*
 * Transfer place list contract: the newest list of places is replayed to views that attach later,
 * and close fires once.
 */
package app.presentation.views;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

import ru.cybenia.app.domain.model.variant.transfer.TransferPlace;

public interface TransferPlacesView extends MvpView {
    @AddToEndSingle
    void showPlaces(List<TransferPlace> places);

    @OneExecution
    void close();
}
