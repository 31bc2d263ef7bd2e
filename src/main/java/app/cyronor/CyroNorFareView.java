/*
 * Declares the fare dialog's view commands; AddToEndSingle makes Moxy keep just the latest call of
 * each for replay to a reattached view.
 */
package app.cyronor;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;

import ru.cybenia.app.domain.model.service.cyronor.CyroNorFare;

public interface CyroNorFareView extends MvpView {

    @AddToEndSingle
    void populateFare(List<CyroNorFare> fares);

    @AddToEndSingle
    void setButtonEnabled(boolean enabled);

    @AddToEndSingle
    void closeDialog();
}
