/*
 * Moxy view-state proxy for TrainCarriageView. Each call becomes a command passed through its
 * strategy before being forwarded to every attached view. populateSeats keeps only its latest
 * command and replays it to any view that attaches later, while onSeatsFiltered is queued,
 * delivered once and then removed.
 */
package trains.seats;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.cybenia.app.domain.model.variant.train.TrainCarriage;

public final class TrainCarriageViewState extends MvpViewState<TrainCarriageView> implements TrainCarriageView {
    @Override
    public final void populateSeats(TrainCarriage carriage) {
        ViewCommand viewCommand = new PopulateSeatsCommand(carriage);
        viewCommands.beforeApply(viewCommand);
        // The command is already recorded by the strategy, so returning here still lets a later
        // view receive it.
        if (hasNotView()) {
            return;
        }

        for (TrainCarriageView view : views) {
            view.populateSeats(carriage);
        }
        // For populateSeats nothing is removed here, so the last carriage stays queued for views
        // that attach later.
        viewCommands.afterApply(viewCommand);
    }

    @Override
    public final void onSeatsFiltered(TrainCarriage carriage) {
        ViewCommand viewCommand = new SeatsFilteredCommand(carriage);
        viewCommands.beforeApply(viewCommand);
        if (hasNotView()) {
            return;
        }

        for (TrainCarriageView view : views) {
            view.onSeatsFiltered(carriage);
        }
        viewCommands.afterApply(viewCommand);
    }

    /**
     * Under AddToEndSingleStrategy a newer populateSeats command replaces this one in the queue,
     * so at most one seat layout is replayed.
     */
    public final class PopulateSeatsCommand extends ViewCommand {
        public final TrainCarriage carriage;

        public PopulateSeatsCommand(TrainCarriage carriage) {
            super("populateSeats", AddToEndSingleStrategy.class);
            this.carriage = carriage;
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((TrainCarriageView) mvpView).populateSeats(carriage);
        }
    }

    public final class SeatsFilteredCommand extends ViewCommand {
        public final TrainCarriage carriage;

        public SeatsFilteredCommand(TrainCarriage carriage) {
            // The one-execution strategy drops this command after its first delivery, so a filter
            // result is not shown twice.
            super("onSeatsFiltered", OneExecutionStateStrategy.class);
            this.carriage = carriage;
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((TrainCarriageView) mvpView).onSeatsFiltered(carriage);
        }
    }
}
