/*
 * Sits between the train service presenter and its views: each call is wrapped in a command,
 * queued by its Moxy strategy and then forwarded to each attached view. With no view attached, a
 * call stops after queuing, so what a view receives on attach depends on the strategy alone.
 * AddToEndSingle commands keep only the latest instance of their class, and AddToEndSingleTag
 * commands keep only the latest with the same tag. One-execution commands stay queued only until
 * they have been applied once. Every method follows the same order: beforeApply, view check,
 * forward, afterApply.
 */
package train;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.cybenia.app.domain.model.service.train.TrainService;
import ru.cybenia.app.domain.model.service.train.TrainTicket;
import ru.cybenia.app.domain.model.service.train.TrainTicketPenalty;

public final class TrainServiceViewState extends MvpViewState<TrainServiceView> implements TrainServiceView {

    /**
     * Carries all three ticket chooser arguments, so a replay passes the same order, tickets and
     * penalties.
     */
    public final class ShowChooseTrainTicketsCommand extends ViewCommand {
        /**
         * The orderId is stored as a primitive long, so unlike the two lists it cannot be null.
         */
        public final long orderId;
        public final List<TrainTicket> tickets;
        public final List<TrainTicketPenalty> penalties;

        public ShowChooseTrainTicketsCommand(long orderId, List<TrainTicket> tickets, List<TrainTicketPenalty> penalties) {
            // The command name differs from the method name; for AddToEndSingle only the command
            // class decides which earlier entry is replaced, so a second call drops the first.
            super("showChooseTrainTicketsBottomSheet", AddToEndSingleStrategy.class);
            this.orderId = orderId;
            this.tickets = tickets;
            this.penalties = penalties;
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((TrainServiceView) mvpView).showChooseTrainTickets(this.orderId, this.tickets, this.penalties);
        }
    }

    /**
     * A later chooser call replaces the queued one, so a view attached after two calls sees only
     * the second.
     */
    @Override
    public final void showChooseTrainTickets(long orderId, List<TrainTicket> tickets, List<TrainTicketPenalty> penalties) {
        ShowChooseTrainTicketsCommand trainTicketsCommand = new ShowChooseTrainTicketsCommand(orderId, tickets, penalties);
        // beforeApply runs before the view check, so the command is queued even when nothing is
        // attached.
        this.viewCommands.beforeApply(trainTicketsCommand);

        // Returning here still leaves the command queued, and the next view to attach receives it
        // on replay.
        if (hasNotView()) return;

        // Each attached view receives the call synchronously, in iteration order, before
        // afterApply.
        for (TrainServiceView view : this.views) {
            view.showChooseTrainTickets(orderId, tickets, penalties);
        }

        // For AddToEndSingle, afterApply changes nothing, and the command stays in the queue for
        // later views.
        this.viewCommands.afterApply(trainTicketsCommand);
    }

    /**
     * Holds the service object passed in, so replaying it renders the same service again.
     */
    public final class PopulateTrainServiceCommand extends ViewCommand {
        public final TrainService service;

        public PopulateTrainServiceCommand(TrainService service) {
            super("populateTrainService", AddToEndSingleStrategy.class);
            this.service = service;
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((TrainServiceView) mvpView).populateTrainService(this.service);
        }
    }

    /**
     * Only the most recent service survives in the queue, so after two populate calls a newly
     * attached view renders just the second service.
     */
    @Override
    public final void populateTrainService(TrainService service) {
        PopulateTrainServiceCommand trainServiceCommand = new PopulateTrainServiceCommand(service);
        this.viewCommands.beforeApply(trainServiceCommand);

        if (hasNotView()) return;

        for (TrainServiceView view : this.views) {
            view.populateTrainService(service);
        }

        this.viewCommands.afterApply(trainServiceCommand);
    }

    /**
     * Wraps a PDF address so it is delivered a single time.
     */
    public final class OpenPdfCommand extends ViewCommand {
        public final String pdfUrl;

        public OpenPdfCommand(String pdfUrl) {
            super("openPdf", OneExecutionStateStrategy.class);
            this.pdfUrl = pdfUrl;
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((TrainServiceView) mvpView).openPdf(this.pdfUrl);
        }
    }

    /**
     * As a one-execution command, it is queued in beforeApply and removed in afterApply once
     * forwarded, so an attached view receives openPdf once and a later view does not get it again.
     */
    @Override
    public final void openPdf(String pdfUrl) {
        OpenPdfCommand openPdfCommand = new OpenPdfCommand(pdfUrl);
        this.viewCommands.beforeApply(openPdfCommand);

        // If no view is attached, the command stays queued because afterApply is not reached, so
        // the first view to attach receives it.
        if (hasNotView()) return;

        for (TrainServiceView view : this.views) {
            view.openPdf(pdfUrl);
        }

        this.viewCommands.afterApply(openPdfCommand);
    }

    public final class OpenZipCommand extends ViewCommand {
        public final String zipPath;

        public OpenZipCommand(String zipPath) {
            super("openZip", OneExecutionStateStrategy.class);
            this.zipPath = zipPath;
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((TrainServiceView) mvpView).openZip(this.zipPath);
        }
    }

    /**
     * Follows the same one-shot flow as openPdf, with a zip path instead of an address.
     */
    @Override
    public final void openZip(String zipPath) {
        OpenZipCommand openZipCommand = new OpenZipCommand(zipPath);
        this.viewCommands.beforeApply(openZipCommand);

        if (hasNotView()) return;

        for (TrainServiceView view : this.views) {
            view.openZip(zipPath);
        }

        this.viewCommands.afterApply(openZipCommand);
    }

    /**
     * Its tag is progress rather than its method name, so it competes with the overlay, dialog,
     * hide and show progress commands for one queue slot.
     */
    public final class ShowLoadingProgressCommand extends ViewCommand {
        public ShowLoadingProgressCommand() {
            // Passing progress as the name makes it the tag that AddToEndSingleTagStrategy
            // compares.
            super("progress", AddToEndSingleTagStrategy.class);
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((TrainServiceView) mvpView).showLoadingProgress();
        }
    }

    /**
     * Example: calling showProgressOverlay and then showLoadingProgress leaves only the loading
     * command under progress, so a reattached view gets that one alone.
     */
    @Override
    public final void showLoadingProgress() {
        ShowLoadingProgressCommand loadingProgressCommand = new ShowLoadingProgressCommand();
        this.viewCommands.beforeApply(loadingProgressCommand);

        if (hasNotView()) return;

        for (TrainServiceView view : this.views) {
            view.showLoadingProgress();
        }

        this.viewCommands.afterApply(loadingProgressCommand);
    }

    /**
     * A one-shot notice with its own tag, so a later progress-tagged command does not remove it
     * from the queue.
     */
    public final class ShowRestoreServiceProgressCommand extends ViewCommand {
        public ShowRestoreServiceProgressCommand() {
            super("showRestoreServiceProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((TrainServiceView) mvpView).showRestoreServiceProgress();
        }
    }

    @Override
    public final void showRestoreServiceProgress() {
        ShowRestoreServiceProgressCommand serviceProgressCommand = new ShowRestoreServiceProgressCommand();
        this.viewCommands.beforeApply(serviceProgressCommand);

        if (hasNotView()) return;

        for (TrainServiceView view : this.views) {
            view.showRestoreServiceProgress();
        }

        this.viewCommands.afterApply(serviceProgressCommand);
    }

    /**
     * A fee calculation notice, queued and removed by the one-execution pair in the same way as
     * the restore notice.
     */
    public final class ShowCalculateFeesProgressCommand extends ViewCommand {
        public ShowCalculateFeesProgressCommand() {
            super("showCalculateFeesProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((TrainServiceView) mvpView).showCalculateFeesProgress();
        }
    }

    @Override
    public final void showCalculateFeesProgress() {
        ShowCalculateFeesProgressCommand feesProgressCommand = new ShowCalculateFeesProgressCommand();
        this.viewCommands.beforeApply(feesProgressCommand);

        if (hasNotView()) return;

        for (TrainServiceView view : this.views) {
            view.showCalculateFeesProgress();
        }

        this.viewCommands.afterApply(feesProgressCommand);
    }

    /**
     * A download notice that stays pending in the queue only while no view is attached.
     */
    public final class ShowDownloadTicketsProgressCommand extends ViewCommand {
        public ShowDownloadTicketsProgressCommand() {
            super("showDownloadTicketsProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((TrainServiceView) mvpView).showDownloadTicketsProgress();
        }
    }

    @Override
    public final void showDownloadTicketsProgress() {
        ShowDownloadTicketsProgressCommand downloadTicketsProgressCommand = new ShowDownloadTicketsProgressCommand();
        this.viewCommands.beforeApply(downloadTicketsProgressCommand);

        if (hasNotView()) return;

        for (TrainServiceView view : this.views) {
            view.showDownloadTicketsProgress();
        }

        this.viewCommands.afterApply(downloadTicketsProgressCommand);
    }

    /**
     * Despite its class name, apply calls showAutoCancelSuccess, the method implemented below.
     */
    public final class ShowAutoCancelSuccessProgressCommand extends ViewCommand {
        public ShowAutoCancelSuccessProgressCommand() {
            // Its name matches the tag of ShowAutoCancelSuccessProgressCmd, but each of these
            // one-execution commands is removed by its own afterApply, so the shared string does
            // not merge them.
            super("showAutoCancelSuccessProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((TrainServiceView) mvpView).showAutoCancelSuccess();
        }
    }

    @Override
    public final void showAutoCancelSuccess() {
        ShowAutoCancelSuccessProgressCommand autoCancelSuccessProgressCommand = new ShowAutoCancelSuccessProgressCommand();
        this.viewCommands.beforeApply(autoCancelSuccessProgressCommand);

        if (hasNotView()) return;

        for (TrainServiceView view : this.views) {
            view.showAutoCancelSuccess();
        }

        this.viewCommands.afterApply(autoCancelSuccessProgressCommand);
    }

    /**
     * Hides the service progress once; it does not touch the progress-tagged entry, so a queued
     * progress command is still replayed.
     */
    public final class HideServiceProgressCommand extends ViewCommand {
        public HideServiceProgressCommand() {
            super("hideServiceProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((TrainServiceView) mvpView).hideServiceProgress();
        }
    }

    @Override
    public final void hideServiceProgress() {
        HideServiceProgressCommand serviceProgressCommand = new HideServiceProgressCommand();
        this.viewCommands.beforeApply(serviceProgressCommand);

        if (hasNotView()) return;

        for (TrainServiceView view : this.views) {
            view.hideServiceProgress();
        }

        this.viewCommands.afterApply(serviceProgressCommand);
    }

    /**
     * Overlay state under the shared progress tag, which replaces whichever progress command is
     * queued.
     */
    public final class ShowProgressOverlayCommand extends ViewCommand {
        public ShowProgressOverlayCommand() {
            super("progress", AddToEndSingleTagStrategy.class);
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((TrainServiceView) mvpView).showProgressOverlay();
        }
    }

    @Override
    public final void showProgressOverlay() {
        ShowProgressOverlayCommand progressOverlayCommand = new ShowProgressOverlayCommand();
        this.viewCommands.beforeApply(progressOverlayCommand);

        if (hasNotView()) return;

        for (TrainServiceView view : this.views) {
            view.showProgressOverlay();
        }

        this.viewCommands.afterApply(progressOverlayCommand);
    }

    /**
     * Dialog state, also under progress; the last call among loading, overlay, dialog, hide and
     * show wins.
     */
    public final class ShowProgressDialogCommand extends ViewCommand {
        public ShowProgressDialogCommand() {
            super("progress", AddToEndSingleTagStrategy.class);
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((TrainServiceView) mvpView).showProgressDialog();
        }
    }

    @Override
    public final void showProgressDialog() {
        ShowProgressDialogCommand progressDialogCommand = new ShowProgressDialogCommand();
        this.viewCommands.beforeApply(progressDialogCommand);

        if (hasNotView()) return;

        for (TrainServiceView view : this.views) {
            view.showProgressDialog();
        }

        this.viewCommands.afterApply(progressDialogCommand);
    }

    /**
     * Despite its name, apply calls hideProgress; queuing it under progress clears any earlier
     * progress state from the replay queue, so a reattached view gets only the hide.
     */
    public final class ShowProgressSpinnerCommand extends ViewCommand {
        public ShowProgressSpinnerCommand() {
            super("progress", AddToEndSingleTagStrategy.class);
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((TrainServiceView) mvpView).hideProgress();
        }
    }

    /**
     * Implements hideProgress, inherited through ProgressView2, by way of the tagged command
     * above.
     */
    @Override
    public final void hideProgress() {
        ShowProgressSpinnerCommand progressSpinnerCommand = new ShowProgressSpinnerCommand();
        this.viewCommands.beforeApply(progressSpinnerCommand);

        if (hasNotView()) return;

        for (TrainServiceView view : this.views) {
            view.hideProgress();
        }

        this.viewCommands.afterApply(progressSpinnerCommand);
    }

    /**
     * Its apply calls showProgress and it shares the progress slot, so showProgress followed by
     * hideProgress leaves only the hide command for replay.
     */
    public final class ShowProgressBarCommand extends ViewCommand {
        public ShowProgressBarCommand() {
            super("progress", AddToEndSingleTagStrategy.class);
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((TrainServiceView) mvpView).showProgress();
        }
    }

    @Override
    public final void showProgress() {
        ShowProgressBarCommand progressBarCommand = new ShowProgressBarCommand();
        this.viewCommands.beforeApply(progressBarCommand);

        if (hasNotView()) return;

        for (TrainServiceView view : this.views) {
            view.showProgress();
        }

        this.viewCommands.afterApply(progressBarCommand);
    }

    /**
     * Forwards the purchase notice in the same queue order as the other methods, using the typed
     * command below.
     */
    @Override
    public void showPurchaseProgress() {
        ShowPurchaseProgressCommand command = new ShowPurchaseProgressCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (TrainServiceView view : views) {
            view.showPurchaseProgress();
        }
        viewCommands.afterApply(command);
    }

    /**
     * Typed as ViewCommand<TrainServiceView>, so apply receives the view without a cast, unlike
     * the raw commands above.
     */
    public final class ShowPurchaseProgressCommand extends ViewCommand<TrainServiceView> {
        public ShowPurchaseProgressCommand() {
            super("showPurchaseProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TrainServiceView view) {
            view.showPurchaseProgress();
        }
    }

    /**
     * A one-shot annul notice; a view that attaches later receives it only if it was issued while
     * no view was attached.
     */
    @Override
    public void showAnnulProgress() {
        ShowAnnulProgressCommand command = new ShowAnnulProgressCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (TrainServiceView view : views) {
            view.showAnnulProgress();
        }
        viewCommands.afterApply(command);
    }

    public final class ShowAnnulProgressCommand extends ViewCommand<TrainServiceView> {
        public ShowAnnulProgressCommand() {
            super("showAnnulProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TrainServiceView view) {
            view.showAnnulProgress();
        }
    }

    /**
     * A one-shot cancel notice that follows the same pending-until-attached rule.
     */
    @Override
    public void showCancelProgress() {
        ShowCancelProgressCommand command = new ShowCancelProgressCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (TrainServiceView view : views) {
            view.showCancelProgress();
        }
        viewCommands.afterApply(command);
    }

    public final class ShowCancelProgressCommand extends ViewCommand<TrainServiceView> {
        public ShowCancelProgressCommand() {
            super("showCancelProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TrainServiceView view) {
            view.showCancelProgress();
        }
    }

    /**
     * Uses ShowAutoCancelSuccessProgressCmd, a separate class from
     * ShowAutoCancelSuccessProgressCommand, which serves showAutoCancelSuccess.
     */
    @Override
    public void showAutoCancelSuccessProgress() {
        ShowAutoCancelSuccessProgressCmd command = new ShowAutoCancelSuccessProgressCmd();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (TrainServiceView view : views) {
            view.showAutoCancelSuccessProgress();
        }
        viewCommands.afterApply(command);
    }

    public final class ShowAutoCancelSuccessProgressCmd extends ViewCommand<TrainServiceView> {
        public ShowAutoCancelSuccessProgressCmd() {
            super("showAutoCancelSuccessProgress", OneExecutionStateStrategy.class);
        }

        /**
         * Calls the view's showAutoCancelSuccessProgress, unlike the similarly named command
         * above.
         */
        @Override
        public void apply(TrainServiceView view) {
            view.showAutoCancelSuccessProgress();
        }
    }
}
