/*
 * Declares the screen contract for showing a list of AlraBexAirport entries on a view that can
 * also be closed.
 */
package app.presentation.views;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;

import app.error.CloseableView;
import ru.cybenia.app.domain.model.variant.alrabex.AlraBexAirport;

public interface AlraBexAirportsView extends MvpView, CloseableView {
    @AddToEndSingle
    void populateAlraBexAirports(List<AlraBexAirport> alraBexAirports);
}
