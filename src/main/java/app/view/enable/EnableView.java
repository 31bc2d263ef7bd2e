/*
 * Moxy view contract for a view that can be enabled, disabled or closed.
 */
package app.view.enable;

import app.error.CloseableView;
import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;

public interface EnableView extends MvpView, CloseableView {
    @AddToEndSingle
    void enable(boolean enabled);
}
