/*
 * Declares the seat screen calls: the latest populateSeat is kept for views that attach later, and
 * close runs only once.
 */
package bus.seat.view;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

import ru.cybenia.app.domain.model.variant.bus.SeatType;

public interface SeatView extends MvpView {

    @AddToEndSingle
    void populateSeat(List<SeatType.Seat> seats);

    @OneExecution
    void close();
}
