/*
 * Moxy view for the passenger list: finish runs once without replay, and only the latest
 * populateTickets call is kept for views that attach later.
 */
package app.passengers;

import moxy.MvpView;

import java.util.List;

import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

import ru.cybenia.app.domain.model.service.CommonPassenger;

public interface PassengersView extends MvpView {

    @OneExecution
    void finish();

    @AddToEndSingle
    void populateTickets(List<? extends CommonPassenger> passengers);

}
