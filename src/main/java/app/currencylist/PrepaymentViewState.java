/*
 * Sits between the prepayment presenter and its attached PrepaymentView instances. Each method
 * wraps its call in a ViewCommand, lets the shared viewCommands queue apply the command's
 * strategy, forwards the call to every attached view, and then calls afterApply. When no view is
 * attached it returns after queueing, and queued commands are replayed through apply when a view
 * attaches. Progress start and end share a tag so only the last of them survives, close runs once,
 * and the populated expense is kept.
 */
package app.currencylist;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.cybenia.app.domain.model.TripExpense;

public final class PrepaymentViewState extends MvpViewState<PrepaymentView> implements PrepaymentView {

    @Override
    public final void showProgress() {
        ProgressStartCommand progressStartCommand = new ProgressStartCommand();
        // Tagged "progress", so queueing this removes a pending ProgressEndCommand and vice versa;
        // showProgress then hideProgress while detached replays only the hide.
        viewCommands.beforeApply(progressStartCommand);
        if (hasNotView()) return;
        for (PrepaymentView view : views) {
            view.showProgress();
        }
        viewCommands.afterApply(progressStartCommand);
    }

    @Override
    public final void hideProgress() {
        ProgressEndCommand progressEndCommand = new ProgressEndCommand();
        viewCommands.beforeApply(progressEndCommand);
        if (hasNotView()) return;
        for (PrepaymentView view : views) {
            view.hideProgress();
        }
        viewCommands.afterApply(progressEndCommand);
    }

    /**
     * Both progress command classes use the same tag with the tag strategy, which is what makes
     * them replace each other even though they are different classes.
     */
    public final class ProgressStartCommand extends ViewCommand {

        public ProgressStartCommand() {
            super("progress", AddToEndSingleTagStrategy.class);
        }

        @Override
        public final void apply(MvpView view) {
            ((PrepaymentView) view).showProgress();
        }
    }

    public final class ProgressEndCommand extends ViewCommand {

        public ProgressEndCommand() {
            super("progress", AddToEndSingleTagStrategy.class);
        }

        @Override
        public final void apply(MvpView view) {
            ((PrepaymentView) view).hideProgress();
        }
    }

    @Override
    public final void close() {
        CloseCommand closeCommand = new CloseCommand();
        viewCommands.beforeApply(closeCommand);
        // The early return keeps CloseCommand queued; a view attaching later closes, and the
        // command is dropped afterwards so it does not run again.
        if (hasNotView()) return;
        for (PrepaymentView view : views) {
            view.close();
        }
        viewCommands.afterApply(closeCommand);
    }

    public final class CloseCommand extends ViewCommand {

        public CloseCommand() {
            super("close", OneExecutionStateStrategy.class);
        }

        @Override
        public final void apply(MvpView view) {
            ((PrepaymentView) view).close();
        }
    }

    @Override
    public final void populatePrepayment(TripExpense tripExpense) {
        PopulatePrepaymentCommand populatePrepaymentCommand = new PopulatePrepaymentCommand(tripExpense);
        // Queueing replaces any earlier PopulatePrepaymentCommand, so populatePrepayment(a)
        // followed by populatePrepayment(b) leaves only b to replay.
        viewCommands.beforeApply(populatePrepaymentCommand);
        if (hasNotView()) return;
        for (PrepaymentView view : views) {
            view.populatePrepayment(tripExpense);
        }
        viewCommands.afterApply(populatePrepaymentCommand);
    }

    public final class PopulatePrepaymentCommand extends ViewCommand {

        /**
         * The expense reference is held as passed and handed back unchanged on replay.
         */
        public final TripExpense tripExpense;

        public PopulatePrepaymentCommand(TripExpense tripExpense) {
            super("populatePrepayment", AddToEndSingleStrategy.class);
            this.tripExpense = tripExpense;
        }

        @Override
        public final void apply(MvpView view) {
            ((PrepaymentView) view).populatePrepayment(tripExpense);
        }
    }
}
