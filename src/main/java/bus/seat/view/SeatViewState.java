/*
 * Records each SeatView call as a command in the Moxy command queue and forwards it to every
 * attached view. Each method builds its command, hands it to beforeApply, returns early when no
 * view is attached, and calls afterApply only after forwarding. This lets the queue's strategy
 * decide what a view receives when it attaches later.
 */
package bus.seat.view;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.cybenia.app.domain.model.variant.bus.SeatType;

public final class SeatViewState extends MvpViewState<SeatView> implements SeatView {

    public final class CloseCommand extends ViewCommand {
        public CloseCommand() {
            super("close", OneExecutionStateStrategy.class);
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((SeatView) mvpView).close();
        }
    }

    @Override
    public final void close() {
        CloseCommand closeCommand = new CloseCommand();
        // The command is queued before the view check, so a close issued with no view attached
        // stays pending until one attaches; afterApply removes it after it has run.
        this.viewCommands.beforeApply(closeCommand);

        if (hasNotView()) return;

        for (SeatView view : this.views) {
            view.close();
        }

        this.viewCommands.afterApply(closeCommand);
    }

    public final class PopulateSeatCommand extends ViewCommand {
        public final List<SeatType.Seat> seats;

        public PopulateSeatCommand(List<SeatType.Seat> seats) {
            // AddToEndSingle keeps only the newest populateSeat command, so a reattached view gets
            // just the last seat list.
            super("populateSeat", AddToEndSingleStrategy.class);
            this.seats = seats;
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((SeatView) mvpView).populateSeat(this.seats);
        }
    }

    @Override
    public final void populateSeat(List<SeatType.Seat> seats) {
        PopulateSeatCommand populateSeatCommand = new PopulateSeatCommand(seats);
        this.viewCommands.beforeApply(populateSeatCommand);

        if (hasNotView()) return;

        for (SeatView view : this.views) {
            view.populateSeat(seats);
        }

        this.viewCommands.afterApply(populateSeatCommand);
    }
}
