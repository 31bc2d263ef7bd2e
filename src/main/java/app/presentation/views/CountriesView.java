/*
 * Declares the country picker's Moxy view commands: the list and button state replay only their
 * latest call, and the selection event runs once.
 */
package app.presentation.views;

import java.util.List;

import app.error.ProgressView2;

import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

import ru.cybenia.app.domain.model.Country;

public interface CountriesView extends ProgressView2 {
    @AddToEndSingle
    void populateCountries(List<Country> countries);

    @AddToEndSingle
    void enableButton(boolean enable);

    @OneExecution
    void onCountrySelected();
}
