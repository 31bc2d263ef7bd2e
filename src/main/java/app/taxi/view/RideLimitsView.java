/*
 * Moxy view for ride limits that can also be told to close.
 */
package app.taxi.view;

import app.error.CloseableView;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;

public interface RideLimitsView extends MvpView, CloseableView {

    @AddToEndSingle
    void populateRideLimits();

}
