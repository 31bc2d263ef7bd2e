/*
 * Moxy view that adds showing a passenger list with its result text to the progress commands.
 */
package app.taxi.view;

import java.util.List;

import app.error.ProgressView2;

import moxy.viewstate.strategy.alias.AddToEndSingle;

import ru.cybenia.app.domain.model.service.Passenger;

public interface PassengersView extends ProgressView2 {

    @AddToEndSingle
    void populatePassengers(List<Passenger> passengers, String resultMessage);

}
