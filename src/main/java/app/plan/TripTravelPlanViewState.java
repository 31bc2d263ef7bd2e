/*
 * Moxy view state for TripTravelPlanView: every view method wraps its call in a ViewCommand,
 * passes it through the queue's beforeApply, calls each attached view and ends with afterApply.
 * With no attached view, the method returns right after beforeApply, so the command waits in the
 * queue and is replayed on attach according to its strategy. Besides the plan, progress and
 * calendar commands, it carries a one-time openPdf command.
 */
package app.plan;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.cybenia.app.domain.model.desktop.TravelPlan;

public final class TripTravelPlanViewState extends MvpViewState<TripTravelPlanView> implements TripTravelPlanView {

    /**
     * AddToEndSingle matches by class, so a new hide replaces an older queued hide but not a
     * queued ShowProgressCommand.
     */
    public final class HideProgressCommand extends ViewCommand<TripTravelPlanView> {
        public HideProgressCommand() {
            super("hideTravelPlanProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(TripTravelPlanView tripTravelPlanView) {
            tripTravelPlanView.hideTravelPlanProgress();
        }
    }

    /**
     * One-execution: it stays in the queue only until a view runs it, so showing the screen again
     * does not open the PDF again.
     */
    public final class OpenPdfCommand extends ViewCommand<TripTravelPlanView> {
        public OpenPdfCommand() {
            super("openPdf", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TripTravelPlanView tripTravelPlanView) {
            tripTravelPlanView.openPdf();
        }
    }

    /**
     * Only the newest plan stays queued; older PopulateTravelPlanCommand entries are dropped in
     * beforeApply.
     */
    public final class PopulateTravelPlanCommand extends ViewCommand<TripTravelPlanView> {

        public final TravelPlan travelPlan;

        public PopulateTravelPlanCommand(TravelPlan travelPlan) {
            super("populateTravelPlan", AddToEndSingleStrategy.class);
            this.travelPlan = travelPlan;
        }

        @Override
        public void apply(TripTravelPlanView tripTravelPlanView) {
            tripTravelPlanView.populateTravelPlan(this.travelPlan);
        }
    }

    /**
     * Tag progress with the tag strategy: this command and ProgressTagCommand remove each other,
     * so at most one of show or hide for the general progress is queued.
     */
    public final class ProgressCommand extends ViewCommand<TripTravelPlanView> {
        public ProgressCommand() {
            super("progress", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(TripTravelPlanView tripTravelPlanView) {
            tripTravelPlanView.showProgress();
        }
    }

    /**
     * Carries the same progress tag, e.g. hideProgress after showProgress leaves only this command
     * to replay.
     */
    public final class ProgressTagCommand extends ViewCommand<TripTravelPlanView> {
        public ProgressTagCommand() {
            super("progress", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(TripTravelPlanView tripTravelPlanView) {
            tripTravelPlanView.hideProgress();
        }
    }

    /**
     * Runs once, like OpenPdfCommand, so a view that attaches later does not send it again.
     */
    public final class SendCalendarEventCommand extends ViewCommand<TripTravelPlanView> {
        public SendCalendarEventCommand() {
            super("sendCalendarEvent", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TripTravelPlanView tripTravelPlanView) {
            tripTravelPlanView.sendCalendarEvent();
        }
    }

    /**
     * Kept apart from HideProgressCommand by class, so the queue may hold both; replay runs them
     * in queued order, and the later one decides the final state.
     */
    public final class ShowProgressCommand extends ViewCommand<TripTravelPlanView> {
        public ShowProgressCommand() {
            super("showTravelPlanProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(TripTravelPlanView tripTravelPlanView) {
            tripTravelPlanView.showTravelPlanProgress();
        }
    }

    @Override
    public void hideProgress() {
        ProgressTagCommand progressTagCommand = new ProgressTagCommand();
        this.viewCommands.beforeApply(progressTagCommand);
        // No view: the command stays in the queue, and afterApply is not reached.
        if (hasNotView()) {
            return;
        }
        for (TripTravelPlanView view : this.views) {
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
        for (TripTravelPlanView view : this.views) {
            view.hideTravelPlanProgress();
        }
        this.viewCommands.afterApply(hideProgressCommand);
    }

    @Override
    public void openPdf() {
        OpenPdfCommand openPdfCommand = new OpenPdfCommand();
        this.viewCommands.beforeApply(openPdfCommand);
        // Without a view, afterApply is skipped and the PDF command stays queued; the first view
        // to attach runs it, and the command is then removed.
        if (hasNotView()) {
            return;
        }
        // Each attached view opens the PDF, so two attached views mean two openings.
        for (TripTravelPlanView view : this.views) {
            view.openPdf();
        }
        this.viewCommands.afterApply(openPdfCommand);
    }

    @Override
    public void populateTravelPlan(TravelPlan travelPlan) {
        // The command keeps this TravelPlan reference for replay.
        PopulateTravelPlanCommand populateTravelPlanCommand = new PopulateTravelPlanCommand(travelPlan);
        this.viewCommands.beforeApply(populateTravelPlanCommand);
        if (hasNotView()) {
            return;
        }
        for (TripTravelPlanView view : this.views) {
            view.populateTravelPlan(travelPlan);
        }
        this.viewCommands.afterApply(populateTravelPlanCommand);
    }

    @Override
    public void sendCalendarEvent() {
        SendCalendarEventCommand sendCalendarEventCommand = new SendCalendarEventCommand();
        this.viewCommands.beforeApply(sendCalendarEventCommand);
        if (hasNotView()) {
            return;
        }
        for (TripTravelPlanView view : this.views) {
            view.sendCalendarEvent();
        }
        this.viewCommands.afterApply(sendCalendarEventCommand);
    }

    @Override
    public void showProgress() {
        ProgressCommand progressCommand = new ProgressCommand();
        this.viewCommands.beforeApply(progressCommand);
        if (hasNotView()) {
            // Returning here leaves the progress command queued, where it has replaced any earlier
            // command tagged progress.
            return;
        }
        for (TripTravelPlanView view : this.views) {
            view.showProgress();
        }
        this.viewCommands.afterApply(progressCommand);
    }

    @Override
    public void showTravelPlanProgress() {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        this.viewCommands.beforeApply(showProgressCommand);
        if (hasNotView()) {
            return;
        }
        for (TripTravelPlanView view : this.views) {
            view.showTravelPlanProgress();
        }
        this.viewCommands.afterApply(showProgressCommand);
    }
}
