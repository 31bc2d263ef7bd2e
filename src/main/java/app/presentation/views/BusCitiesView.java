/*
 * Bus city list screen: the latest city list is replayed to views that attach later, and close
 * fires once.
 */
package app.presentation.views;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

import ru.cybenia.app.domain.model.service.bus.BusCity;

public interface BusCitiesView extends MvpView {
    @AddToEndSingle
    void showCities(List<BusCity> cities);

    @OneExecution
    void close();
}
