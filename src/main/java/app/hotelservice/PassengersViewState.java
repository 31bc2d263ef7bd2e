/*
 * Moxy view state for PassengersView that turns each call into a queued command and forwards it to
 * attached views. Each method builds its command, passes it to viewCommands.beforeApply so the
 * strategy reshapes the queue, and forwards it only if a view is attached, then calls afterApply.
 * A view that attaches later receives the queued commands. The guest list and progress are
 * therefore restored, and finish is delivered once.
 */
package app.hotelservice;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.cybenia.app.domain.model.service.CommonPassenger;

public final class PassengersViewState extends MvpViewState<PassengersView> implements PassengersView {

    public final class PopulateGuestsCommand extends ViewCommand<PassengersView> {
        /**
         * The list reference is kept as given so it can be replayed to views that attach later.
         */
        public final List<? extends CommonPassenger> passengers;

        public PopulateGuestsCommand(List<? extends CommonPassenger> list) {
            // AddToEndSingleStrategy removes any earlier populateGuests command, so only the
            // newest list is replayed.
            super("populateGuests", AddToEndSingleStrategy.class);
            this.passengers = list;
        }

        @Override
        public void apply(PassengersView passengersView) {
            passengersView.populateGuests(this.passengers);
        }
    }

    public final class FinishCommand extends ViewCommand<PassengersView> {
        public FinishCommand() {
            // OneExecutionStateStrategy delivers finish once and then drops it, so a reattached
            // view is not finished again.
            super("finish", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PassengersView passengersView) {
            passengersView.finish();
        }
    }

    public final class ShowProgressCommand extends ViewCommand<PassengersView> {
        public ShowProgressCommand() {
            // Show and hide share the "progress" tag, so only the most recent of the two stays
            // queued. A view attaching after hideProgress therefore sees no spinner.
            super("progress", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(PassengersView passengersView) {
            passengersView.showProgress();
        }
    }

    public final class HideProgressCommand extends ViewCommand<PassengersView> {
        public HideProgressCommand() {
            super("progress", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(PassengersView passengersView) {
            passengersView.hideProgress();
        }
    }

    @Override // app.error.ProgressView2
    public void showProgress() {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        this.viewCommands.beforeApply(showProgressCommand);
        // With no view attached, the command remains queued and afterApply is skipped until
        // replay.
        if (hasNotView()) {
            return;
        }
        for (PassengersView passengersView : this.views) {
            passengersView.showProgress();
        }
        this.viewCommands.afterApply(showProgressCommand);
    }

    @Override // app.hotelservice.PassengersView
    public void populateGuests(List<? extends CommonPassenger> list) {
        PopulateGuestsCommand populateGuestsCommand = new PopulateGuestsCommand(list);
        this.viewCommands.beforeApply(populateGuestsCommand);
        if (hasNotView()) {
            return;
        }
        for (PassengersView passengersView : this.views) {
            // Each attached view receives the same list instance.
            passengersView.populateGuests(list);
        }
        this.viewCommands.afterApply(populateGuestsCommand);
    }

    @Override // app.hotelservice.PassengersView
    public void finish() {
        FinishCommand finishCommand = new FinishCommand();
        this.viewCommands.beforeApply(finishCommand);
        if (hasNotView()) {
            return;
        }
        for (PassengersView passengersView : this.views) {
            passengersView.finish();
        }
        this.viewCommands.afterApply(finishCommand);
    }

    @Override // app.error.ProgressView2
    public void hideProgress() {
        HideProgressCommand hideProgressCommand = new HideProgressCommand();
        this.viewCommands.beforeApply(hideProgressCommand);
        if (hasNotView()) {
            return;
        }
        for (PassengersView passengersView : this.views) {
            passengersView.hideProgress();
        }
        this.viewCommands.afterApply(hideProgressCommand);
    }
}
