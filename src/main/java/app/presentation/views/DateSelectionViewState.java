/*
 * Queues onDateSelected as a one-shot Moxy command and forwards it to every attached view; once
 * delivered, afterApply removes it so reattaching views do not see it again.
 */
package app.presentation.views;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class DateSelectionViewState extends MvpViewState<DateSelectionView> implements DateSelectionView {
    @java.lang.Override
    public final void onDateSelected() {
        DateSelectionViewState.DateSelectedCommand command = new DateSelectionViewState.DateSelectedCommand();
        this.viewCommands.beforeApply(command);

        // When no view is attached the command stays queued and is delivered to the next view that
        // attaches.
        if (hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            DateSelectionView v = (DateSelectionView)iterator.next();
            v.onDateSelected();
        }

        this.viewCommands.afterApply(command);
    }

    public final class DateSelectedCommand extends ViewCommand<DateSelectionView> {
        public DateSelectedCommand() {
            super("onDateSelected", OneExecutionStateStrategy.class);
        }

        @java.lang.Override
        public final void apply(DateSelectionView v) {
            v.onDateSelected();
        }
    }
}
