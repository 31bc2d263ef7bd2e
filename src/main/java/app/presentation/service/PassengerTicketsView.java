/*
 * Moxy view contract for a passenger tickets screen, adding finish and populateTickets to what
 * ProgressView2 declares.
 */
package app.presentation.service;

import java.util.List;

import app.error.ProgressView2;

import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

import ru.cybenia.app.domain.model.service.CommonPassenger;

public interface PassengerTicketsView extends ProgressView2 {
    @OneExecution
    void finish();

    @AddToEndSingle
    void populateTickets(List<? extends CommonPassenger> list);
}
