/*
 * Commands for the TelmeRo screen: a one-shot saved notice, and an airline's id, name and code, of
 * which only the latest is replayed.
 */
package profile.view;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

public interface TelmeRoView extends MvpView {

    @OneExecution
    void onTelmeRoSaved();

    @AddToEndSingle
    void populateAirline(long airlineId, String airlineName, String airlineCode);
}
