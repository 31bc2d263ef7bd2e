/*
 * Queues and forwards CyroNorServiceView calls through Moxy's view state. Each method builds a
 * command, hands it to the queue with beforeApply, returns early when no view is attached so the
 * queued command waits for the next attach, otherwise calls every attached view and then
 * afterApply. The strategy in each command decides what survives: populate and order-change keep
 * only their latest copy, the show and hide progress commands share the "progress" tag so the
 * newer replaces the older, and the one-shot commands are dropped after running once.
 */
package app.cyronor;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.cybenia.app.domain.model.service.cyronor.CyroNorService;

public class CyroNorServiceViewState extends MvpViewState<CyroNorServiceView> implements CyroNorServiceView {

    @Override
    public void onOrderChanged() {
        OnOrderChangedCommand command = new OnOrderChangedCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        // Every attached view gets the call; afterApply then lets the strategy keep or drop the
        // command.
        for (CyroNorServiceView view : views) {
            view.onOrderChanged();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showAnnulServiceProgress() {
        ShowAnnulServiceProgressCommand command = new ShowAnnulServiceProgressCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CyroNorServiceView view : views) {
            view.showAnnulServiceProgress();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showProgress() {
        // Shares the "progress" tag with hideProgress's command, so if showProgress then
        // hideProgress are queued while detached, only the hide is replayed.
        ShowProgressCommand command = new ShowProgressCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (CyroNorServiceView view : views) {
            view.showProgress();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void populateService(CyroNorService service) {
        // The service object is queued by reference and replayed as is; a later populateService
        // replaces it in the queue.
        PopulateServiceCommand command = new PopulateServiceCommand(service);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CyroNorServiceView view : views) {
            view.populateService(service);
        }
        viewCommands.afterApply(command);

    }

    @Override
    public void openPdf(String pdfUrl) {
        // With no view attached the URL stays queued and the PDF opens on the next attach, once.
        OpenPdfCommand command = new OpenPdfCommand(pdfUrl);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CyroNorServiceView view : views) {
            view.openPdf(pdfUrl);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showAutoCancelSuccessProgress() {
        ShowAutoCancelSuccessProgressCommand command = new ShowAutoCancelSuccessProgressCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CyroNorServiceView view : views) {
            view.showAutoCancelSuccessProgress();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showCancelServiceProgress() {
        ShowCancelServiceProgressCommand command = new ShowCancelServiceProgressCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CyroNorServiceView view : views) {
            view.showCancelServiceProgress();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showIssueServiceProgress() {
        ShowIssueServiceProgressCommand command = new ShowIssueServiceProgressCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CyroNorServiceView view : views) {
            view.showIssueServiceProgress();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void hideProgress() {
        // The command built here is ShowBlockingProgressCommand, whose apply calls hideProgress;
        // through the shared tag it removes a queued ShowProgressCommand.
        ShowBlockingProgressCommand command = new ShowBlockingProgressCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CyroNorServiceView view : views) {
            view.hideProgress();
        }
        viewCommands.afterApply(command);
    }

    /**
     * Tagged "progress" under AddToEndSingleTagStrategy: on queueing, any earlier command with the
     * same tag is removed, whatever its class.
     */
    public class ShowBlockingProgressCommand extends ViewCommand<CyroNorServiceView> {
        public ShowBlockingProgressCommand() {
            super("progress", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(CyroNorServiceView mvpView) {
            mvpView.hideProgress();
        }
    }

    /**
     * Example: showProgress, hideProgress, showProgress while detached leaves a single
     * ShowProgressCommand, so the attaching view receives only showProgress.
     */
    public class ShowProgressCommand extends ViewCommand<CyroNorServiceView> {
        public ShowProgressCommand() {
            super("progress", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(CyroNorServiceView mvpView) {
            mvpView.showProgress();
        }
    }

    /**
     * Under AddToEndSingleStrategy a newer PopulateServiceCommand replaces the queued one, so a
     * reattached view receives only the latest service.
     */
    public class PopulateServiceCommand extends ViewCommand<CyroNorServiceView> {

        public final CyroNorService cyroNorService;

        public PopulateServiceCommand(CyroNorService service) {
            super("populateService", AddToEndSingleStrategy.class);
            this.cyroNorService = service;
        }

        @Override
        public void apply(CyroNorServiceView mvpView) {
            mvpView.populateService(cyroNorService);
        }
    }

    /**
     * Carries no data; the queue keeps at most one, so several order changes while detached reach
     * the view as a single onOrderChanged call.
     */
    public class OnOrderChangedCommand extends ViewCommand<CyroNorServiceView> {

        public OnOrderChangedCommand() {
            super("onOrderChanged", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(CyroNorServiceView mvpView) {
            mvpView.onOrderChanged();
        }
    }

    /**
     * OneExecutionStateStrategy removes the command after it is applied, so a recreated view does
     * not open the same PDF again.
     */
    public class OpenPdfCommand extends ViewCommand<CyroNorServiceView> {

        public final String pdfUrl;

        public OpenPdfCommand(String pdfUrl) {
            super("openPdf", OneExecutionStateStrategy.class);
            this.pdfUrl = pdfUrl;
        }

        @Override
        public void apply(CyroNorServiceView mvpView) {
            mvpView.openPdf(pdfUrl);
        }
    }

    /**
     * One-shot like OpenPdfCommand; each of the four progress prompts from here on is shown at
     * most once per call and never replayed after it ran.
     */
    public class ShowIssueServiceProgressCommand extends ViewCommand<CyroNorServiceView> {

        public ShowIssueServiceProgressCommand() {
            super("showIssueServiceProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CyroNorServiceView mvpView) {
            mvpView.showIssueServiceProgress();
        }
    }

    public class ShowCancelServiceProgressCommand extends ViewCommand<CyroNorServiceView> {

        public ShowCancelServiceProgressCommand() {
            super("showCancelServiceProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CyroNorServiceView mvpView) {
            mvpView.showCancelServiceProgress();
        }
    }

    public class ShowAnnulServiceProgressCommand extends ViewCommand<CyroNorServiceView> {

        public ShowAnnulServiceProgressCommand() {
            super("showAnnulServiceProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CyroNorServiceView mvpView) {
            mvpView.showAnnulServiceProgress();
        }
    }

    public class ShowAutoCancelSuccessProgressCommand extends ViewCommand<CyroNorServiceView> {

        public ShowAutoCancelSuccessProgressCommand() {
            super("showAutoCancelSuccessProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CyroNorServiceView mvpView) {
            mvpView.showAutoCancelSuccessProgress();
        }
    }
}
