/*
 * Moxy view state for BusServiceDetailView: it records each view call as a ViewCommand and
 * forwards it to every attached view. Each interface method builds its command and hands it to
 * viewCommands.beforeApply so the strategy can queue it. Only when at least one view is attached
 * does it call that method on every view and then afterApply. With no view attached, the command
 * stays queued and is replayed when a view attaches, which is why the commands keep their
 * arguments in fields.
 */
package app.presentation.service;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.cybenia.app.domain.model.service.BusService;

public final class BusServiceDetailViewState extends MvpViewState<BusServiceDetailView> implements BusServiceDetailView {

    /**
     * A one-execution command is queued until it has been applied once and is then dropped by
     * afterApply, so it is not replayed after recreation.
     */
    public final class AutoCancelSuccessProgressCommand extends ViewCommand<BusServiceDetailView> {

        public AutoCancelSuccessProgressCommand() {
            super("showAutoCancelSuccessProgress", OneExecutionStateStrategy.class);
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(BusServiceDetailView busServiceDetailView) {
            busServiceDetailView.showAutoCancelSuccessProgress();
        }
    }

    /**
     * The first super argument is the command's tag; for non-tag strategies it only names the
     * command.
     */
    public final class DownloadTicketsProgressCommand extends ViewCommand<BusServiceDetailView> {

        public DownloadTicketsProgressCommand() {
            super("showDownloadTicketsProgress", OneExecutionStateStrategy.class);
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(BusServiceDetailView busServiceDetailView) {
            busServiceDetailView.showDownloadTicketsProgress();
        }
    }

    /**
     * Shares the progress tag with ProgressCommand; AddToEndSingleTagStrategy removes any queued
     * command with that tag before adding this one.
     */
    public final class HideProgressCommand extends ViewCommand<BusServiceDetailView> {

        public HideProgressCommand() {
            super("progress", AddToEndSingleTagStrategy.class);
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(BusServiceDetailView busServiceDetailView) {
            busServiceDetailView.hideProgress();
        }
    }

    /**
     * AddToEndSingleStrategy drops any earlier queued command of the same class, so at most one
     * onOrderChanged waits for replay.
     */
    public final class OnOrderChangedCommand extends ViewCommand<BusServiceDetailView> {

        public OnOrderChangedCommand() {
            super("onOrderChanged", AddToEndSingleStrategy.class);
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(BusServiceDetailView busServiceDetailView) {
            busServiceDetailView.onOrderChanged();
        }
    }

    public final class OpenPdfCommand extends ViewCommand<BusServiceDetailView> {
        /**
         * Kept so that a queued command can reapply openPdf with the same argument once a view
         * attaches.
         */
        public final String url;

        public OpenPdfCommand(String str) {
            super("openPdf", OneExecutionStateStrategy.class);
            this.url = str;
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(BusServiceDetailView busServiceDetailView) {
            busServiceDetailView.openPdf(this.url);
        }
    }

    /**
     * The path is stored so that a queued openZip replays with the same value.
     */
    public final class OpenZipCommand extends ViewCommand<BusServiceDetailView> {
        public final String path;

        public OpenZipCommand(String str) {
            super("openZip", OneExecutionStateStrategy.class);
            this.path = str;
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(BusServiceDetailView busServiceDetailView) {
            busServiceDetailView.openZip(this.path);
        }
    }

    public final class PopulateServiceCommand extends ViewCommand<BusServiceDetailView> {
        /**
         * Holds the service reference for replay; since only one populate command is kept, a newer
         * call replaces it.
         */
        public final BusService service;

        public PopulateServiceCommand(BusService busService) {
            super("populateService", AddToEndSingleStrategy.class);
            this.service = busService;
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(BusServiceDetailView busServiceDetailView) {
            busServiceDetailView.populateService(this.service);
        }
    }

    /**
     * Because ProgressCommand and HideProgressCommand share a tag, the sequence showProgress(40),
     * showProgress(80), hideProgress leaves only the hide command queued.
     */
    public final class ProgressCommand extends ViewCommand<BusServiceDetailView> {
        public final int progress;

        public ProgressCommand(int i) {
            super("progress", AddToEndSingleTagStrategy.class);
            this.progress = i;
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(BusServiceDetailView busServiceDetailView) {
            busServiceDetailView.showProgress(this.progress);
        }
    }

    public final class RestoreServiceProgressCommand extends ViewCommand<BusServiceDetailView> {

        public RestoreServiceProgressCommand() {
            super("showRestoreServiceProgress", OneExecutionStateStrategy.class);
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(BusServiceDetailView busServiceDetailView) {
            busServiceDetailView.showRestoreServiceProgress();
        }
    }

    @Override
    public void populateService(BusService busService) {
        PopulateServiceCommand populateServiceCommand = new PopulateServiceCommand(busService);
        // beforeApply runs even when no view is attached, so the command is queued for the next
        // attach.
        this.viewCommands.beforeApply(populateServiceCommand);
        // hasNotView is true when no view is attached; afterApply is then skipped and the queued
        // command waits.
        if (!hasNotView()) {
            for (BusServiceDetailView busServiceDetailView : this.views) {
                busServiceDetailView.populateService(busService);
            }
            // afterApply lets the strategy finish with a command that was just delivered; under
            // AddToEndSingle it stays queued for replay.
            this.viewCommands.afterApply(populateServiceCommand);
        }
    }

    @Override
    public void onOrderChanged() {
        OnOrderChangedCommand onOrderChangedCommand = new OnOrderChangedCommand();
        this.viewCommands.beforeApply(onOrderChangedCommand);
        if (!hasNotView()) {
            for (BusServiceDetailView busServiceDetailView : this.views) {
                busServiceDetailView.onOrderChanged();
            }
            this.viewCommands.afterApply(onOrderChangedCommand);
        }
    }

    @Override
    public void openPdf(String str) {
        OpenPdfCommand openPdfCommand = new OpenPdfCommand(str);
        this.viewCommands.beforeApply(openPdfCommand);
        // With a view attached, openPdf runs on each view and afterApply then removes the command,
        // so a delivered one-execution command never replays.
        if (!hasNotView()) {
            for (BusServiceDetailView busServiceDetailView : this.views) {
                busServiceDetailView.openPdf(str);
            }
            this.viewCommands.afterApply(openPdfCommand);
        }
    }

    @Override
    public void showAutoCancelSuccessProgress() {
        AutoCancelSuccessProgressCommand autoCancelSuccessProgressCommand = new AutoCancelSuccessProgressCommand();
        this.viewCommands.beforeApply(autoCancelSuccessProgressCommand);
        if (!hasNotView()) {
            for (BusServiceDetailView busServiceDetailView : this.views) {
                busServiceDetailView.showAutoCancelSuccessProgress();
            }
            this.viewCommands.afterApply(autoCancelSuccessProgressCommand);
        }
    }

    @Override
    public void showProgress(int i) {
        ProgressCommand progressCommand = new ProgressCommand(i);
        this.viewCommands.beforeApply(progressCommand);
        // For example, showProgress(50) issued with no view attached replaces a queued
        // hideProgress under the shared tag, so the view receives showProgress(50) when it
        // attaches.
        if (!hasNotView()) {
            for (BusServiceDetailView busServiceDetailView : this.views) {
                busServiceDetailView.showProgress(i);
            }
            this.viewCommands.afterApply(progressCommand);
        }
    }

    @Override
    public void showRestoreServiceProgress() {
        RestoreServiceProgressCommand restoreServiceProgressCommand = new RestoreServiceProgressCommand();
        this.viewCommands.beforeApply(restoreServiceProgressCommand);
        // Restore progress is one-execution and not tied to the progress tag, so a later
        // hideProgress does not remove it from the queue.
        if (!hasNotView()) {
            for (BusServiceDetailView busServiceDetailView : this.views) {
                busServiceDetailView.showRestoreServiceProgress();
            }
            this.viewCommands.afterApply(restoreServiceProgressCommand);
        }
    }

    @Override
    public void hideProgress() {
        HideProgressCommand hideProgressCommand = new HideProgressCommand();
        this.viewCommands.beforeApply(hideProgressCommand);
        if (!hasNotView()) {
            for (BusServiceDetailView busServiceDetailView : this.views) {
                busServiceDetailView.hideProgress();
            }
            this.viewCommands.afterApply(hideProgressCommand);
        }
    }

    @Override
    public void openZip(String str) {
        OpenZipCommand openZipCommand = new OpenZipCommand(str);
        this.viewCommands.beforeApply(openZipCommand);
        if (!hasNotView()) {
            for (BusServiceDetailView busServiceDetailView : this.views) {
                busServiceDetailView.openZip(str);
            }
            this.viewCommands.afterApply(openZipCommand);
        }
    }

    @Override
    public void showDownloadTicketsProgress() {
        DownloadTicketsProgressCommand downloadTicketsProgressCommand = new DownloadTicketsProgressCommand();
        this.viewCommands.beforeApply(downloadTicketsProgressCommand);
        if (!hasNotView()) {
            for (BusServiceDetailView busServiceDetailView : this.views) {
                busServiceDetailView.showDownloadTicketsProgress();
            }
            this.viewCommands.afterApply(downloadTicketsProgressCommand);
        }
    }
}
