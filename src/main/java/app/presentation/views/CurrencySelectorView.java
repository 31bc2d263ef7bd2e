/*
 * Declares the currency picker's Moxy view commands; both the submit flag and the currency list
 * replay only their latest call.
 */
package app.presentation.views;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;

import ru.cybenia.app.domain.model.currency.Currency;

public interface CurrencySelectorView extends MvpView {
    @AddToEndSingle
    void setSubmitEnabled(boolean enableSubmit);

    @AddToEndSingle
    void showCurrencies(List<Currency> currencies);
}
