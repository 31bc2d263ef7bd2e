/*
 * Queues AmountView calls: populateAmount keeps only the newest amount for views attaching later,
 * and close is delivered once. Each method queues through viewCommands and stops if no view is
 * attached; otherwise it calls every view and then afterApply.
 */
package ui.amount;

import java.math.BigDecimal;
import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class AmountViewState extends MvpViewState<AmountView> implements AmountView {

    /**
     * Stores the BigDecimal as passed. BigDecimal is immutable, so the replayed amount equals the
     * one given at call time.
     */
    public final class populateAmountCommand extends ViewCommand<AmountView> {
        public final BigDecimal amount;
        public populateAmountCommand(BigDecimal amount) {
            super("populateFragment", AddToEndSingleStrategy.class);
            this.amount = amount;
        }

        @Override
        public void apply(AmountView mvpView) {
            mvpView.populateAmount(this.amount);
        }
    }
    /**
     * One-shot: a close requested with no view attached closes the first view to attach, then
     * leaves the queue.
     */
    public final class closeCommand extends ViewCommand<AmountView> {
        public closeCommand() {
            super("close", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AmountView mvpView) {
            mvpView.close();
        }
    }
    @Override
    public void populateAmount(BigDecimal amount) {
        populateAmountCommand command = new populateAmountCommand(amount);
        this.viewCommands.beforeApply(command);
        if(this.hasNotView()) {
            return;
        }
        Iterator<AmountView> iterator = this.views.iterator();
        while(iterator.hasNext()) {
            AmountView view = iterator.next();
            view.populateAmount(amount);
        }
        this.viewCommands.afterApply(command);
    }
    @Override
    public void close() {
        closeCommand command = new closeCommand();
        this.viewCommands.beforeApply(command);
        // Skipping afterApply here is what keeps the close command queued for the next view.
        if(this.hasNotView()) {
            return;
        }
        Iterator<AmountView> iterator = this.views.iterator();
        while(iterator.hasNext()) {
            AmountView view = iterator.next();
            view.close();
        }
        this.viewCommands.afterApply(command);
    }
}
