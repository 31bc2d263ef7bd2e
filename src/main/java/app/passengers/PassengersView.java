package app.passengers;

import app.error.ProgressView2;

import java.util.List;

import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

import ru.cybenia.app.domain.model.service.CommonPassenger;

public interface PassengersView extends ProgressView2 {

    /**
     * These strategy aliases must match the strategy classes passed to the commands in
     * PassengersViewState.
     */
    @OneExecution
    void finish();

    @AddToEndSingle
    void populateTickets(List<? extends CommonPassenger> passengers);

}
