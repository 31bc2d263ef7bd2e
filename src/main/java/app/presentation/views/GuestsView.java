/*
 * Declares a closeable screen contract for listing Passenger guests and toggling their enabled
 * state, both replayed to later views.
 */
package app.presentation.views;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;

import app.error.CloseableView;
import ru.cybenia.app.domain.model.service.Passenger;

public interface GuestsView extends MvpView, CloseableView {
    @AddToEndSingle
    void enable(boolean enabled);

    @AddToEndSingle
    void populateGuests(List<Passenger> guests);
}
