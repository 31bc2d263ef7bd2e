/*
 * Railway station picker contract: the latest station list is kept for views that attach later,
 * and station selection is a one-time event.
 */
package app.presentation.views;

import java.util.List;

import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

import app.error.ProgressView2;
import ru.cybenia.app.domain.model.RailwayStation;

public interface RailwayStationsView extends ProgressView2 {
    @AddToEndSingle
    void showStations(List<RailwayStation> stations);

    @OneExecution
    void onStationSelected();
}
