package trains.seats;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

import ru.cybenia.app.domain.model.variant.train.TrainCarriage;

public interface TrainCarriageView extends MvpView {

    /**
     * Only the latest carriage is kept and re-sent to a view that re-attaches.
     */
    @AddToEndSingle
    void populateSeats(TrainCarriage carriage);

    /**
     * Метод срабатывает после фильтра мест
     *
     * @param carriage информация о вагоне
     */
    @OneExecution
    void onSeatsFiltered(TrainCarriage carriage);
}
