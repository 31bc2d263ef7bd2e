/*
 * Implements HotelView the same way for every call: it builds a Moxy ViewCommand, lets
 * viewCommands place it in the queue by its strategy, forwards the call to each attached view and
 * then calls afterApply. A method returns right after queueing when no view is attached, leaving
 * the command for replay. Seven commands, showProgress and hideProgress among them, use the tag
 * progress under AddToEndSingleTagStrategy, so at most one of them is queued at a time and a later
 * view sees only the latest progress state. openPdf and two progress calls are one-shot, while
 * populateHotelService keeps its newest service.
 */
package hotel;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.cybenia.app.domain.model.service.hotel.HotelService;

// Records each view call as a command so it can be replayed to views attached later.
public final class HotelViewState extends MvpViewState<HotelView> implements HotelView {

    @Override
    public void openPdf(String pdfPath) {

        HotelViewState.OpenPdfCommand openPdfCommand
                = new HotelViewState.OpenPdfCommand(pdfPath);
        // OneExecutionStateStrategy appends the command here, and afterApply removes it once the
        // loop has opened the PDF on each attached view.
        viewCommands.beforeApply(openPdfCommand);

        // Returning before afterApply leaves the path queued; the next view that attaches opens it
        // once and the command is then removed.
        if (hasNotView()) {
            return;
        }

        for (HotelView hotelView : views) {
            hotelView.openPdf(pdfPath);
        }

        viewCommands.afterApply(openPdfCommand);
    }

    @Override
    public void populateHotelService(HotelService hotelService) {

        HotelViewState.PopulateHotelServiceCommand populateHotelServiceCommand
                = new HotelViewState.PopulateHotelServiceCommand(hotelService);
        // AddToEndSingleStrategy removes an earlier PopulateHotelServiceCommand first, so a replay
        // shows only the newest service.
        viewCommands.beforeApply(populateHotelServiceCommand);

        if (hasNotView()) {
            return;
        }

        for (HotelView hotelView : views) {
            hotelView.populateHotelService(hotelService);
        }

        viewCommands.afterApply(populateHotelServiceCommand);
    }

    @Override
    public void showLoadingIndicator() {

        HotelViewState.ShowLoadingIndicatorCommand showLoadingIndicatorCommand
                = new HotelViewState.ShowLoadingIndicatorCommand();
        // Tagged progress: for example showLoadingIndicator, then showCancelProgress, then
        // hideProgress leaves only the HideProgressCommand queued, so a view attached afterwards
        // is told to hide progress and nothing else.
        viewCommands.beforeApply(showLoadingIndicatorCommand);

        if (hasNotView()) {
            return;
        }

        for (HotelView hotelView : views) {
            hotelView.showLoadingIndicator();
        }

        viewCommands.afterApply(showLoadingIndicatorCommand);
    }

    @Override
    public void showProgress() {

        HotelViewState.ShowProgressCommand showProgressCommand
                = new HotelViewState.ShowProgressCommand();
        // Replaces whichever progress-tagged command is queued, the hotel-specific indicators
        // included, since all seven share that tag.
        viewCommands.beforeApply(showProgressCommand);

        if (hasNotView()) {
            return;
        }

        for (HotelView hotelView : views) {
            hotelView.showProgress();
        }

        viewCommands.afterApply(showProgressCommand);
    }

    @Override
    public void hideProgress() {

        HotelViewState.HideProgressCommand hideProgressCommand
                = new HotelViewState.HideProgressCommand();
        // Clears any queued progress-tagged command by taking its single slot; the one-shot
        // restore and auto-cancel commands use other tags and are not touched.
        viewCommands.beforeApply(hideProgressCommand);

        if (hasNotView()) {
            return;
        }

        for (HotelView hotelView : views) {
            hotelView.hideProgress();
        }

        viewCommands.afterApply(hideProgressCommand);
    }

    @Override
    public void showCancelProgress() {

        HotelViewState.ShowCancelProgressCommand showCancelProgressCommand
                = new HotelViewState.ShowCancelProgressCommand();
        // Shares the progress slot, so this also replaces a queued refresh, purchase or annul
        // indicator.
        viewCommands.beforeApply(showCancelProgressCommand);

        if (hasNotView()) {
            return;
        }

        for (HotelView hotelView : views) {
            hotelView.showCancelProgress();
        }

        viewCommands.afterApply(showCancelProgressCommand);
    }

    @Override
    public void showRestoreServiceProgress() {

        HotelViewState.ShowRestoreServiceProgressCommand showRestoreServiceProgressCommand
                = new HotelViewState.ShowRestoreServiceProgressCommand();
        // One-shot and tagged with its own name, so hideProgress does not remove it; if no view is
        // attached it waits and is shown once on the next view.
        viewCommands.beforeApply(showRestoreServiceProgressCommand);

        if (hasNotView()) {
            return;
        }

        for (HotelView hotelView : views) {
            hotelView.showRestoreServiceProgress();
        }

        viewCommands.afterApply(showRestoreServiceProgressCommand);
    }

    @Override
    public void showRefreshProgress() {

        HotelViewState.ShowRefreshProgressCommand showRefreshProgressCommand
                = new HotelViewState.ShowRefreshProgressCommand();
        // Takes the progress slot; a later showPurchaseProgress or hideProgress replaces it in the
        // queue.
        viewCommands.beforeApply(showRefreshProgressCommand);

        if (hasNotView()) {
            return;
        }

        for (HotelView hotelView : views) {
            hotelView.showRefreshProgress();
        }

        viewCommands.afterApply(showRefreshProgressCommand);
    }

    @Override
    public void showAutoCancelSuccessProgress() {

        HotelViewState.ShowAutoCancelSuccessProgressCommand showAutoCancelSuccessProgressCommand
                = new HotelViewState.ShowAutoCancelSuccessProgressCommand();
        // Same one-shot handling as restore progress: delivered once to attached views, or kept
        // until one attaches, then dropped.
        viewCommands.beforeApply(showAutoCancelSuccessProgressCommand);

        if (hasNotView()) {
            return;
        }

        for (HotelView hotelView : views) {
            hotelView.showAutoCancelSuccessProgress();
        }

        viewCommands.afterApply(showAutoCancelSuccessProgressCommand);
    }

    /**
     * Holds the path for a view that attaches later. It runs once, so the PDF is not opened again.
     */
    public final class OpenPdfCommand extends ViewCommand<HotelView> {

        public final String pdfPath;

        public OpenPdfCommand(String pdfPath) {
            super("openPdf", OneExecutionStateStrategy.class);
            this.pdfPath = pdfPath;
        }

        @Override
        public void apply(HotelView hotelView) {
            hotelView.openPdf(this.pdfPath);
        }
    }

    public final class PopulateHotelServiceCommand extends ViewCommand<HotelView> {

        public final HotelService hotelService;

        public PopulateHotelServiceCommand(HotelService hotelService) {
            super("populateHotelService", AddToEndSingleStrategy.class);
            this.hotelService = hotelService;
        }

        @Override
        public void apply(HotelView hotelView) {
            // Reads the field set in the constructor, so a replay uses the service from the call
            // that created this command.
            hotelView.populateHotelService(hotelService);
        }
    }

    public final class ShowLoadingIndicatorCommand extends ViewCommand<HotelView> {

        public ShowLoadingIndicatorCommand() {
            // The tag is progress rather than the method name, matching the interface annotation;
            // it is what places this command in the shared progress slot.
            super("progress", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(HotelView hotelView) {
            hotelView.showLoadingIndicator();
        }
    }

    public final class ShowProgressCommand extends ViewCommand<HotelView> {

        public ShowProgressCommand() {
            super("progress", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(HotelView hotelView) {
            hotelView.showProgress();
        }
    }

    public final class HideProgressCommand extends ViewCommand<HotelView> {

        public HideProgressCommand() {
            // Same tag, so queueing this removes any show-style progress command.
            super("progress", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(HotelView hotelView) {
            hotelView.hideProgress();
        }
    }

    public final class ShowCancelProgressCommand extends ViewCommand<HotelView> {

        public ShowCancelProgressCommand() {
            super("progress", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(HotelView hotelView) {
            hotelView.showCancelProgress();
        }
    }

    public final class ShowRestoreServiceProgressCommand extends ViewCommand<HotelView> {

        public ShowRestoreServiceProgressCommand() {
            // OneExecutionStateStrategy with the method name as tag, keeping it out of the
            // progress slot.
            super("showRestoreServiceProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(HotelView hotelView) {
            hotelView.showRestoreServiceProgress();
        }
    }

    public final class ShowRefreshProgressCommand extends ViewCommand<HotelView> {

        public ShowRefreshProgressCommand() {
            super("progress", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(HotelView hotelView) {
            hotelView.showRefreshProgress();
        }
    }

    public final class ShowAutoCancelSuccessProgressCommand extends ViewCommand<HotelView> {

        public ShowAutoCancelSuccessProgressCommand() {
            // Also one-shot and outside the progress slot.
            super("showAutoCancelSuccessProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(HotelView hotelView) {
            hotelView.showAutoCancelSuccessProgress();
        }
    }

    @Override
    public void showPurchaseProgress() {
        ShowPurchaseProgressCommand command = new ShowPurchaseProgressCommand();
        // Follows the same queue, deliver, afterApply order as the other methods; for this tagged
        // strategy afterApply leaves the command queued.
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (HotelView hotelView : views) {
            hotelView.showPurchaseProgress();
        }
        viewCommands.afterApply(command);
    }

    public final class ShowPurchaseProgressCommand extends ViewCommand<HotelView> {
        public ShowPurchaseProgressCommand() {
            // Part of the progress slot like the other show calls.
            super("progress", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(HotelView hotelView) {
            hotelView.showPurchaseProgress();
        }
    }

    @Override
    public void showAnnulProgress() {
        ShowAnnulProgressCommand command = new ShowAnnulProgressCommand();
        // Queued in the progress slot, replacing for example a pending purchase indicator, which a
        // later hideProgress replaces in turn.
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (HotelView hotelView : views) {
            hotelView.showAnnulProgress();
        }
        viewCommands.afterApply(command);
    }

    public final class ShowAnnulProgressCommand extends ViewCommand<HotelView> {
        public ShowAnnulProgressCommand() {
            // Tag progress, as in the interface annotation on showAnnulProgress.
            super("progress", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(HotelView hotelView) {
            hotelView.showAnnulProgress();
        }
    }
}
