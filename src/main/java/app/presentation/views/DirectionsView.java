/*
 * Directions screen: showing directions and the button state are kept for later views; close fires
 * once.
 */
package app.presentation.views;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

public interface DirectionsView extends MvpView {
    @AddToEndSingle
    void showDirections();

    @AddToEndSingle
    void setButtonEnabled(boolean enabled);

    @OneExecution
    void close();
}
