/*
 * Contract for an airport list screen: the latest list is kept for views that attach later, while
 * the selection event is delivered once.
 */
package app.presentation.views;

import java.util.List;

import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

import app.error.ProgressView2;
import ru.cybenia.app.domain.model.Airport;

public interface AirportsView extends ProgressView2 {
    @AddToEndSingle
    void showAirports(List<Airport> airports);

    @OneExecution
    void onAirportSelected();
}
