/*
 * Moxy view for a route screen; each command keeps only its latest call for replay.
 */
package app.route.view;

import java.time.LocalDate;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;

public interface RouteView extends MvpView {

    @AddToEndSingle
    void populateRoute();

    @AddToEndSingle
    void populateDate(LocalDate date);

}
