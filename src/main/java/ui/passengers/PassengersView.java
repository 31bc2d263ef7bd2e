/*
 * Screen contract for the passenger list: the passengers and the button state are restored on
 * reattach, and hiding the keyboard runs once.
 */
package ui.passengers;

import app.error.ProgressView2;

import java.util.List;

import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

import ru.cybenia.app.domain.model.service.Passenger;

public interface PassengersView extends ProgressView2 {
    @AddToEndSingle
    void populatePassengers(List<Passenger> list);

    @OneExecution
    void hideKeyboard();

    @AddToEndSingle
    void enableButton(boolean enabled);
}
