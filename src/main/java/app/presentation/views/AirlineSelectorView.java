/*
 * Declares the airline picker's Moxy view commands: button state and list replay only their latest
 * call, while the selection event runs once.
 */
package app.presentation.views;

import java.util.List;

import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

import app.error.ProgressView2;

import ru.cybenia.app.domain.model.Airline;

public interface AirlineSelectorView extends ProgressView2 {
    @AddToEndSingle
    void setButtonEnabled(boolean enable);

    @OneExecution
    void onAirlineSelected();

    @AddToEndSingle
    void populateAirlines(List<Airline> airlines);
}
