/*
 * Moxy view contract for a tickets screen: showProgress is tagged progress so it replaces earlier
 * progress commands in replay, finish runs once, and populateTickets keeps only the latest list of
 * passenger and penalty pairs.
 */
package app.tickets;

import moxy.MvpView;

import java.util.List;

import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.StateStrategyType;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

import kotlin.Pair;

import ru.cybenia.app.domain.model.service.CommonPassenger;
import ru.cybenia.app.domain.model.service.train.TrainTicketPenalty;

public interface TicketsView extends MvpView {
    @StateStrategyType(tag = "progress", value = AddToEndSingleTagStrategy.class)
    void showProgress();

    @OneExecution
    void finish();

    @AddToEndSingle
    void populateTickets(List<? extends Pair<? extends CommonPassenger, TrainTicketPenalty>> list);
}
