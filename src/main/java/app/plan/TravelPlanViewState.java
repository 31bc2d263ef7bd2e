/*
 * Moxy view state for TravelPlanView that records each view call as a command and forwards it to
 * every attached view. Each method builds its command, lets the strategy update the queue in
 * beforeApply, calls each attached view directly, and then runs afterApply. When no view is
 * attached, it returns early and leaves the command queued, so Moxy replays it when a view
 * attaches. The strategies decide what stays queued: the newest command of a class, one command
 * per tag, or a command that runs once.
 */
package app.plan;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.cybenia.app.domain.model.desktop.TravelPlan;

public final class TravelPlanViewState extends MvpViewState<TravelPlanView> implements TravelPlanView {

    /**
     * AddToEndSingleStrategy matches by command class, so queuing a new plan drops the older one,
     * and a later view receives only the newest plan.
     */
    public final class PopulateTravelPlanCommand extends ViewCommand<TravelPlanView> {

        public final TravelPlan travelPlan;

        public PopulateTravelPlanCommand(TravelPlan travelPlan) {
            super("populateTravelPlan", AddToEndSingleStrategy.class);
            this.travelPlan = travelPlan;
        }

        @Override
        public void apply(TravelPlanView travelPlanView) {
            travelPlanView.populateTravelPlan(this.travelPlan);
        }
    }

    /**
     * Shares the tag progress with ProgressTagCommand under the tag strategy, so showing and
     * hiding the general progress replace each other: showProgress then hideProgress with no view
     * leaves just the hide to replay.
     */
    public final class ProgressCommand extends ViewCommand<TravelPlanView> {
        public ProgressCommand() {
            super("progress", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(TravelPlanView travelPlanView) {
            travelPlanView.showProgress();
        }
    }

    /**
     * Runs hideProgress; the shared progress tag lets it take the place of any queued
     * ProgressCommand.
     */
    public final class ProgressTagCommand extends ViewCommand<TravelPlanView> {
        public ProgressTagCommand() {
            super("progress", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(TravelPlanView travelPlanView) {
            travelPlanView.hideProgress();
        }
    }

    /**
     * Runs once, so a view that attaches later does not send it again.
     */
    public final class SendCalendarEventCommand extends ViewCommand<TravelPlanView> {
        public SendCalendarEventCommand() {
            super("sendCalendarEvent", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TravelPlanView travelPlanView) {
            travelPlanView.sendCalendarEvent();
        }
    }

    /**
     * A different class from HideProgressCommand, so both can stay queued: show, hide, show leaves
     * hide then show, and a reattached view ends in the shown state.
     */
    public final class ShowProgressCommand extends ViewCommand<TravelPlanView> {
        public ShowProgressCommand() {
            super("showTravelPlanProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(TravelPlanView travelPlanView) {
            travelPlanView.showTravelPlanProgress();
        }
    }

    public final class HideProgressCommand extends ViewCommand<TravelPlanView> {
        public HideProgressCommand() {
            super("hideTravelPlanProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(TravelPlanView travelPlanView) {
            travelPlanView.hideTravelPlanProgress();
        }
    }

    @Override
    public void hideProgress() {
        ProgressTagCommand progressTagCommand = new ProgressTagCommand();
        this.viewCommands.beforeApply(progressTagCommand);
        // With no view, the command stays queued and both the loop and afterApply are skipped.
        if (hasNotView()) {
            return;
        }
        // Views get the call directly, not through the command's apply, with the same effect.
        for (TravelPlanView view : this.views) {
            view.hideProgress();
        }
        this.viewCommands.afterApply(progressTagCommand);
    }

    @Override
    public void hideTravelPlanProgress() {
        HideProgressCommand hideProgressCommand = new HideProgressCommand();
        this.viewCommands.beforeApply(hideProgressCommand);
        if (hasNotView()) {
            return;
        }
        for (TravelPlanView view : this.views) {
            view.hideTravelPlanProgress();
        }
        this.viewCommands.afterApply(hideProgressCommand);
    }

    /**
     * The same TravelPlan reference goes to the queued command and to every view.
     */
    @Override
    public void populateTravelPlan(TravelPlan travelPlan) {
        PopulateTravelPlanCommand populateTravelPlanCommand = new PopulateTravelPlanCommand(travelPlan);
        this.viewCommands.beforeApply(populateTravelPlanCommand);
        if (hasNotView()) {
            return;
        }
        for (TravelPlanView view : this.views) {
            view.populateTravelPlan(travelPlan);
        }
        this.viewCommands.afterApply(populateTravelPlanCommand);
    }

    @Override
    public void sendCalendarEvent() {
        SendCalendarEventCommand sendCalendarEventCommand = new SendCalendarEventCommand();
        this.viewCommands.beforeApply(sendCalendarEventCommand);
        // Skipping afterApply keeps the calendar event queued until a view attaches; after that
        // single run, afterApply removes it.
        if (hasNotView()) {
            return;
        }
        for (TravelPlanView view : this.views) {
            view.sendCalendarEvent();
        }
        this.viewCommands.afterApply(sendCalendarEventCommand);
    }

    @Override
    public void showProgress() {
        ProgressCommand progressCommand = new ProgressCommand();
        this.viewCommands.beforeApply(progressCommand);
        if (hasNotView()) {
            return;
        }
        for (TravelPlanView view : this.views) {
            view.showProgress();
        }
        // afterApply runs only after every attached view has been called.
        this.viewCommands.afterApply(progressCommand);
    }

    @Override
    public void showTravelPlanProgress() {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        this.viewCommands.beforeApply(showProgressCommand);
        if (hasNotView()) {
            return;
        }
        for (TravelPlanView view : this.views) {
            view.showTravelPlanProgress();
        }
        this.viewCommands.afterApply(showProgressCommand);
    }
}
