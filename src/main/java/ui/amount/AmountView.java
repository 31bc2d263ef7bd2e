/*
 * Declares an amount screen view whose latest populateAmount call is kept for replay, with close
 * inherited.
 */
package ui.amount;

import java.math.BigDecimal;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;

import app.error.CloseableView;

public interface AmountView extends MvpView, CloseableView {
    @AddToEndSingle
    void populateAmount(BigDecimal amount);

}
