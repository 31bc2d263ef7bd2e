/*
 * Moxy view state that records each AirlineSelectorView call as a command, forwards it to every
 * attached view, and replays the queue to views that attach later. Each method builds its command
 * and hands it to viewCommands.beforeApply, so the strategy can queue it and drop superseded ones.
 * It then returns early when no view is attached; otherwise it calls each view directly and then
 * runs afterApply. Show and hide progress share the tag "progress", so only the latest of the two
 * is kept.
 */
package app.presentation.views;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.cybenia.app.domain.model.Airline;

public final class AirlineSelectorViewState extends MvpViewState<AirlineSelectorView> implements AirlineSelectorView {
    @Override
    public final void setButtonEnabled(boolean enable) {
        AirlineSelectorViewState.SetButtonEnabledCommand command = new AirlineSelectorViewState.SetButtonEnabledCommand(enable);
        // Queueing happens before the no-view check, so a call made while detached is still
        // replayed when a view attaches.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (AirlineSelectorView view : this.views) {
            view.setButtonEnabled(enable);
        }

        // afterApply lets the strategy drop a command once it has run, as
        // OneExecutionStateStrategy does for onAirlineSelected.
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void showProgress() {
        // showProgress records a HideProgressCommand, whose apply calls showProgress on replay.
        AirlineSelectorViewState.HideProgressCommand command = new AirlineSelectorViewState.HideProgressCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (AirlineSelectorView view : this.views) {
            view.showProgress();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public final void onAirlineSelected() {
        // With no view attached, the one-shot selection stays queued and runs once on the next
        // attach.
        AirlineSelectorViewState.OnAirlineSelectedCommand command = new AirlineSelectorViewState.OnAirlineSelectedCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (AirlineSelectorView view : this.views) {
            view.onAirlineSelected();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public final void hideProgress() {
        // hideProgress records a ShowProgressCommand, whose apply calls hideProgress on replay.
        AirlineSelectorViewState.ShowProgressCommand command = new AirlineSelectorViewState.ShowProgressCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (AirlineSelectorView view : this.views) {
            view.hideProgress();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public final void populateAirlines(List<Airline> airlines) {
        // The command stores the list reference as given, so later changes to that list show up on
        // replay.
        AirlineSelectorViewState.PopulateAirlinesCommand command = new AirlineSelectorViewState.PopulateAirlinesCommand(airlines);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (AirlineSelectorView view : this.views) {
            view.populateAirlines(airlines);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Replays populateAirlines with the stored list; AddToEndSingleStrategy keeps only the newest
     * command of this class in the queue.
     */
    public final class PopulateAirlinesCommand extends ViewCommand<AirlineSelectorView> {
        public final List<Airline> airlines;

        public PopulateAirlinesCommand(List<Airline> airlines) {
            super("populateAirlines", AddToEndSingleStrategy.class);
            this.airlines = airlines;
        }

        @Override
        public final void apply(AirlineSelectorView mvpView) {
            mvpView.populateAirlines(this.airlines);
        }
    }

    /**
     * Replays setButtonEnabled with the stored flag; only the newest such command stays queued.
     */
    public final class SetButtonEnabledCommand extends ViewCommand<AirlineSelectorView> {
        public final boolean enable;

        public SetButtonEnabledCommand(boolean enable) {
            super("setButtonEnabled", AddToEndSingleStrategy.class);
            this.enable = enable;
        }

        @Override
        public final void apply(AirlineSelectorView mvpView) {
            mvpView.setButtonEnabled(this.enable);
        }
    }

    /**
     * Carries no data; OneExecutionStateStrategy removes it after it has been applied once.
     */
    public final class OnAirlineSelectedCommand extends ViewCommand<AirlineSelectorView> {
        public OnAirlineSelectedCommand() {
            super("onAirlineSelected", OneExecutionStateStrategy.class);
        }

        @Override
        public final void apply(AirlineSelectorView mvpView) {
            mvpView.onAirlineSelected();
        }
    }

    /**
     * Tagged "progress" under AddToEndSingleTagStrategy, so queueing it removes any queued command
     * with that tag, including ShowProgressCommand; apply calls showProgress.
     */
    public final class HideProgressCommand extends ViewCommand<AirlineSelectorView> {
        public HideProgressCommand() {
            super("progress", AddToEndSingleTagStrategy.class);
        }

        @Override
        public final void apply(AirlineSelectorView mvpView) {
            mvpView.showProgress();
        }
    }

    /**
     * Shares the "progress" tag, so it replaces a queued HideProgressCommand; apply calls
     * hideProgress.
     */
    public final class ShowProgressCommand extends ViewCommand<AirlineSelectorView> {
        public ShowProgressCommand() {
            super("progress", AddToEndSingleTagStrategy.class);
        }

        @Override
        public final void apply(AirlineSelectorView mvpView) {
            mvpView.hideProgress();
        }
    }
}
