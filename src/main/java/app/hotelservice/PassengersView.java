/*
 * Screen contract for a guest list. It shows progress, receives the passenger list to display, and
 * finishes once.
 */
package app.hotelservice;

import app.error.ProgressView2;

import java.util.List;

import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

import ru.cybenia.app.domain.model.service.CommonPassenger;

public interface PassengersView extends ProgressView2 {
    @OneExecution
    void finish();

    @AddToEndSingle
    void populateGuests(List<? extends CommonPassenger> list);
}
