/*
 * Moxy view-state proxy for SeatsFilteredView. Each call wraps the carriage in a command, lets the
 * one-execution strategy queue it, forwards it to every attached view and then lets the strategy
 * drop it, so a filter result is delivered exactly once.
 */
package trains.seats;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.cybenia.app.domain.model.variant.train.TrainCarriage;

public final class SeatsFilteredViewState extends MvpViewState<SeatsFilteredView> implements SeatsFilteredView {
    @Override
    public final void onSeatsFiltered(TrainCarriage carriage) {
        ViewCommand viewCommand = new SeatsFilteredStateCommand(carriage);
        viewCommands.beforeApply(viewCommand);
        // With no view attached the command stays queued and is applied when a view attaches, then
        // removed.
        if (hasNotView()) {
            return;
        }

        for (SeatsFilteredView view : views) {
            view.onSeatsFiltered(carriage);
        }
        viewCommands.afterApply(viewCommand);
    }

    /**
     * Command a later-attached view receives; apply repeats the same onSeatsFiltered call with the
     * stored carriage.
     */
    public final class SeatsFilteredStateCommand extends ViewCommand {
        public final TrainCarriage carriage;

        public SeatsFilteredStateCommand(TrainCarriage carriage) {
            super("onSeatsFiltered", OneExecutionStateStrategy.class);
            this.carriage = carriage;
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((SeatsFilteredView) mvpView).onSeatsFiltered(carriage);
        }
    }
}
