/*
 * Declares the prepayment screen's calls: close is delivered once, and the latest populated
 * expense is kept to show again on a reattached view.
 */
package app.currencylist;

import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

import app.error.ProgressView2;
import ru.cybenia.app.domain.model.TripExpense;

public interface PrepaymentView extends ProgressView2 {

    @OneExecution
    void close();

    @AddToEndSingle
    void populatePrepayment(TripExpense tripExpense);
}
