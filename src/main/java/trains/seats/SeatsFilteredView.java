package trains.seats;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.OneExecution;

import ru.cybenia.app.domain.model.variant.train.TrainCarriage;

/**
 * Contract for screens that only react to the seat filter result.
 */
public interface SeatsFilteredView extends MvpView {

    /**
     * Метод срабатывает после фильтра мест
     *
     * @param carriage информация о вагоне
     */
    @OneExecution
    void onSeatsFiltered(TrainCarriage carriage);
}
