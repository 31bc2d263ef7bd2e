package app.currencylist;

import java.util.List;
import java.util.Map;

import moxy.viewstate.strategy.alias.AddToEndSingle;

import app.error.ProgressView2;
import ru.cybenia.app.domain.model.TripExpense;
import ru.cybenia.app.domain.model.service.Passenger;
import ru.cybenia.app.domain.model.allevo.AcceptationState;

public interface ExpenseSummaryView extends ProgressView2 {

    /**
     * Only the latest call is kept and replayed to a view that attaches later, so each call must
     * carry the complete lists and map.
     */
    @AddToEndSingle
    void populateExpenses(List<TripExpense> expenses,
                      List<Passenger> travelers,
                      Map<Long, ? extends AcceptationState> acceptations);

    /** The list itself replaces the shimmer items, so there is nothing to hide. */
    @Override
    default void hideProgress() {
    }
}
