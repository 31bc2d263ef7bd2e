/*
 * View contract with one replayable call that carries an int, a time and an id, plus one one-shot
 * selection signal.
 */
package app.hotel.view;

import java.time.LocalTime;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

public interface SeedView extends MvpView {
    @AddToEndSingle
    void generateSeed(int seed, LocalTime timeOut, int hotelId);
    @OneExecution
    void onSelected();
}
