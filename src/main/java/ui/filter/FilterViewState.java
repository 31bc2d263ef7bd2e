/*
 * Queues each FilterView call as a command in the inherited queue and forwards it to every
 * attached view. Each method builds the command and calls beforeApply. It returns early when no
 * view is attached, calls each view, then calls afterApply. The filter list and the checked item
 * each keep only their latest command, so a view that attaches later sees the current state.
 * finish uses OneExecutionStateStrategy, so it is delivered once and not replayed.
 */
package ui.filter;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.cybenia.app.domain.model.service.FilterService;

public final class FilterViewState extends MvpViewState<FilterView> implements FilterView {

    @Override
    public final void setFilterItems(FilterService[] filterItems) {
        SetFilterItemsCommand setFilterItemsCommand =
                new SetFilterItemsCommand(filterItems);
        viewCommands.beforeApply(setFilterItemsCommand);
        // With no view attached, the queued command reaches the next view that attaches.
        if (hasNotView()) {
            return;
        }
        for (final FilterView view : views) {
            view.setFilterItems(filterItems);
        }
        viewCommands.afterApply(setFilterItemsCommand);
    }

    @Override
    public final void setCheckedItem(FilterService item) {
        SetCheckedItemCommand setCheckedItemCommand =
                new SetCheckedItemCommand(item);
        viewCommands.beforeApply(setCheckedItemCommand);
        if (hasNotView()) {
            return;
        }
        for (final FilterView view : views) {
            view.setCheckedItem(item);
        }
        viewCommands.afterApply(setCheckedItemCommand);
    }

    @Override
    public final void finish() {
        FinishCommand finishCommand = new FinishCommand();
        viewCommands.beforeApply(finishCommand);
        if (hasNotView()) {
            return;
        }
        for (final FilterView view : views) {
            view.finish();
        }
        // For finish, afterApply lets the one-execution strategy remove the command, so a
        // recreated view is not closed again.
        viewCommands.afterApply(finishCommand);
    }

    public final class SetFilterItemsCommand extends ViewCommand<FilterView> {
        /**
         * The array is kept as the reference passed in, and replay hands that same array to the
         * view.
         */
        public final FilterService[] filterItems;

        public SetFilterItemsCommand(FilterService[] filterItems) {
            super("setFilterItems", AddToEndSingleStrategy.class);
            this.filterItems = filterItems;
        }

        @Override
        public final void apply(FilterView view) {
            view.setFilterItems(filterItems);
        }
    }

    public final class SetCheckedItemCommand extends ViewCommand<FilterView> {
        public final FilterService item;

        public SetCheckedItemCommand(FilterService item) {
            // Checked-item commands share one name, so after several selections only the last one
            // is replayed.
            super("setCheckedItem", AddToEndSingleStrategy.class);
            this.item = item;
        }

        @Override
        public final void apply(FilterView view) {
            view.setCheckedItem(item);
        }
    }

    public final class FinishCommand extends ViewCommand<FilterView> {

        public FinishCommand() {
            super("finish", OneExecutionStateStrategy.class);
        }

        @Override
        public final void apply(FilterView view) {
            view.finish();
        }
    }
}
