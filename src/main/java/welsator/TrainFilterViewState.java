/*
 * Moxy view state for train filter screens. Each call builds a command, queues it through
 * viewCommands, forwards it to every attached view and then runs the strategy's after step. Filter
 * updates keep only the newest command for replay. Update notices are queued until a view first
 * receives one, then dropped, so each notice reaches a view at most once.
 */
package welsator;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.cybenia.app.domain.model.service.train.CarriageClass;
import ru.cybenia.app.domain.model.variant.train.TrainDetailedFilter;

public final class TrainFilterViewState
        extends MvpViewState<TrainFilterView>
        implements TrainFilterView
{
    @Override
    public final void onFiltersUpdated()
    {
        TrainFilterViewState.OnFiltersUpdatedCommand command = new TrainFilterViewState.OnFiltersUpdatedCommand();
        // Queuing comes first so that a notice sent with no view attached waits for the next view.
        viewCommands.beforeApply(command);
        // Without views the command stays queued, and afterApply is skipped, so it is not yet
        // removed.
        if (hasNotView()) {
            return;
        }
        for (TrainFilterView view : views)
        {
            view.onFiltersUpdated();
        }
        // For the one-execution strategy this removes the command, so reattaching views do not get
        // it again.
        viewCommands.afterApply(command);
    }

    @Override
    public final void updateFilter(TrainDetailedFilter defaultFilter, List<String> filterTags, List<? extends CarriageClass> carriageClasses, boolean showResetBtn)
    {
        // The command captures the same four arguments so that replay on attach reproduces this
        // call exactly.
        TrainFilterViewState.UpdateFilterCommand command = new TrainFilterViewState.UpdateFilterCommand(
                defaultFilter, filterTags, carriageClasses, showResetBtn);
        // Add-to-end-single drops any earlier updateFilter command here, so only this state
        // remains queued.
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (TrainFilterView view : views)
        {
            view.updateFilter(defaultFilter, filterTags, carriageClasses, showResetBtn);
        }
        // Under add-to-end-single the command stays queued after delivery for later views.
        viewCommands.afterApply(command);
    }

    public final class UpdateFilterCommand
            extends ViewCommand
    {
        public final TrainDetailedFilter defaultFilter;
        public final List<String> filterTags;
        public final List<? extends CarriageClass> carriageClasses;
        public final boolean showResetBtn;

        public UpdateFilterCommand(
                TrainDetailedFilter defaultFilter,
                List<String> filterTags,
                List<? extends CarriageClass> carriageClasses,
                boolean showResetBtn)
        {
            // The "updateFilter" tag and add-to-end-single strategy make this command replace
            // older filter updates.
            super("updateFilter",
                    AddToEndSingleStrategy.class);
            this.defaultFilter = defaultFilter;
            this.filterTags = filterTags;
            this.carriageClasses = carriageClasses;
            this.showResetBtn = showResetBtn;
        }

        @Override
        public final void apply(MvpView view)
        {
            ((TrainFilterView)view).updateFilter(defaultFilter, filterTags, carriageClasses, showResetBtn);
        }
    }

    /**
     * Carries no data, because a notice is only a signal.
     */
    public final class OnFiltersUpdatedCommand
            extends ViewCommand
    {
        @Override
        public final void apply(MvpView view)
        {
            ((TrainFilterView)view).onFiltersUpdated();
        }

        public OnFiltersUpdatedCommand()
        {
            // The one-execution strategy drops this command once a view has received it.
            super("onFiltersUpdated",
                    OneExecutionStateStrategy.class);
        }
    }
}
