/*
 * Passenger list dialog contract: the newest passenger list and button state are replayed to views
 * that attach later, while closing the dialog happens once.
 */
package app.presentation.views;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

import ru.cybenia.app.domain.model.service.Passenger;

public interface PassengersView extends MvpView {
    @AddToEndSingle
    void showPassengers(List<Passenger> passengers);

    @AddToEndSingle
    void setButtonEnabled(boolean enabled);

    @OneExecution
    void closeDialog();
}
