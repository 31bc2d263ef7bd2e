/*
 * Records each TripDetailsView call as a Moxy ViewCommand and forwards it to every attached view.
 * Each overriding method builds its matching nested command, passes it to
 * viewCommands.beforeApply, returns early when hasNotView is true, and otherwise calls the same
 * method on each view in views before calling afterApply. Because the command is queued before the
 * view check, calls made with no view attached are still recorded. The strategy class each command
 * gives its constructor decides what stays queued: AddToEndSingleStrategy keeps the latest command
 * per tag, and OneExecutionStateStrategy is meant to run once. Each command's apply replays the
 * view method that created it.
 */
package app.trips2;

import java.time.LocalDateTime;

import java.math.BigDecimal;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.cybenia.app.domain.model.analytics.TripAnalytic;
import ru.cybenia.app.domain.model.auth.LoginState;
import ru.cybenia.app.domain.model.service.CommonService;
import ru.cybenia.app.domain.model.service.FilterService;
import ru.cybenia.app.domain.model.service.taxi.TaxiService;
import ru.cybenia.app.domain.model.service.train.TrainTicket;
import ru.cybenia.app.domain.model.service.train.TrainTicketPenalty;
import ru.cybenia.app.domain.model.allevo.AcceptationScheme;
import ru.cybenia.app.domain.model.allevo.AcceptationState;
import ru.cybenia.app.presentation.trips.details.TripDetailsView;
import ru.cybenia.app.presentation.trips.details.TripDetailsViewCommands;

public final class TripDetailsViewState extends TripDetailsViewCommands implements TripDetailsView {
    /**
     * Queued under tag showPriceChangedBottomSheet with OneExecutionStateStrategy, so it reaches a
     * view once instead of being kept as screen state; apply replays showVariant with the service
     * id and both prices.
     */
    public final class ShowPriceChangedBottomSheetCommand extends ViewCommand<TripDetailsView> {
        public final long serviceId;
        public final int oldPrice;
        public final int newPrice;

        public ShowPriceChangedBottomSheetCommand(long serviceId, int oldPrice, int newPrice) {
            super("showPriceChangedBottomSheet", OneExecutionStateStrategy.class);
            this.serviceId = serviceId;
            this.oldPrice = oldPrice;
            this.newPrice = newPrice;
        }

        /**
         * Replay path used when queued commands are applied to a view; it passes the stored values
         * in the same order the showVariant wrapper received them.
         */
        @Override
        public final void apply(TripDetailsView viewV) {
            ((TripDetailsView) viewV).showVariant(this.serviceId, this.oldPrice, this.newPrice);
        }
    }

    /**
     * One-shot command under tag showChooseTrainTicketsBottomSheet carrying the trip id with its
     * ticket and penalty lists; apply calls showTickets.
     */
    public final class ShowChooseTrainTicketsBottomSheetCommand extends ViewCommand<TripDetailsView> {
        public final long tripId;
        public final List<TrainTicket> tickets;
        public final List<TrainTicketPenalty> penalties;

        /**
         * Both lists are stored as the references passed in, so a replayed call sees them in
         * whatever state they are in at replay time.
         */
        public ShowChooseTrainTicketsBottomSheetCommand(long tripId, List<TrainTicket> tickets, List<TrainTicketPenalty> penalties) {
            super("showChooseTrainTicketsBottomSheet", OneExecutionStateStrategy.class);
            this.tripId = tripId;
            this.tickets = tickets;
            this.penalties = penalties;
        }

        @Override
        public final void apply(TripDetailsView viewV) {
            ((TripDetailsView) viewV).showTickets(this.tripId, this.tickets, this.penalties);
        }
    }

    /**
     * Under AddToEndSingleStrategy only the latest populateService command is kept, so a view
     * attached later gets the most recent service list, taxi list, title and enabled flag through
     * showServices.
     */
    public final class PopulateServiceCommand extends ViewCommand<TripDetailsView> {
        public final List<? extends CommonService> services;
        public final List<TaxiService> taxiServices;
        public final String title;
        public final boolean enabled;

        public PopulateServiceCommand(List<? extends CommonService> services, List<TaxiService> taxiServices, String title, boolean enabled) {
            // The tag passed to super identifies this command in the queue; AddToEndSingleStrategy
            // drops any earlier command with the same tag before adding this one.
            super("populateService", AddToEndSingleStrategy.class);
            this.services = services;
            this.taxiServices = taxiServices;
            this.title = title;
            this.enabled = enabled;
        }

        @Override
        public final void apply(TripDetailsView viewV) {
            ((TripDetailsView) viewV).showServices(this.services, this.taxiServices, this.title, this.enabled);
        }
    }

    /**
     * Sticky command under tag setFilterServiceButtonVisibility; its apply calls setFavorite with
     * the stored flag, and a newer call replaces the older one in the queue.
     */
    public final class SetFilterServiceButtonVisibilityCommand extends ViewCommand<TripDetailsView> {
        public final boolean visible;

        public SetFilterServiceButtonVisibilityCommand(boolean visible) {
            super("setFilterServiceButtonVisibility", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public final void apply(TripDetailsView viewV) {
            ((TripDetailsView) viewV).setFavorite(this.visible);
        }
    }

    /**
     * One-shot, recorded under setTripName. It replays showTripTitle with tripName.
     */
    public final class SetTripNameCommand extends ViewCommand<TripDetailsView> {
        public final String tripName;

        public SetTripNameCommand(String tripName) {
            super("setTripName", OneExecutionStateStrategy.class);
            this.tripName = tripName;
        }

        @Override
        public final void apply(TripDetailsView viewV) {
            ((TripDetailsView) viewV).showTripTitle(this.tripName);
        }
    }

    /**
     * One-shot command under tag setTripAnalytics holding the analytics list that apply hands to
     * showTripAnalytics.
     */
    public final class SetTripAnalyticsCommand extends ViewCommand<TripDetailsView> {
        public final List<TripAnalytic> analytics;

        public SetTripAnalyticsCommand(List<TripAnalytic> analytics) {
            super("setTripAnalytics", OneExecutionStateStrategy.class);
            this.analytics = analytics;
        }

        @Override
        public final void apply(TripDetailsView viewV) {
            ((TripDetailsView) viewV).showTripAnalytics(this.analytics);
        }
    }

    /**
     * One-shot command under tag setTripCost; apply calls showPrice with the BigDecimal cost and
     * the currency string exactly as stored.
     */
    public final class SetTripCostCommand extends ViewCommand<TripDetailsView> {
        public final BigDecimal cost;
        public final String currency;

        public SetTripCostCommand(BigDecimal cost, String currency) {
            super("setTripCost", OneExecutionStateStrategy.class);
            this.cost = cost;
            this.currency = currency;
        }

        @Override
        public final void apply(TripDetailsView viewV) {
            ((TripDetailsView) viewV).showPrice(this.cost, this.currency);
        }
    }

    /**
     * One-shot command under tag setTripCompanyName whose apply calls showTitle with the stored
     * company name.
     */
    public final class SetTripCompanyNameCommand extends ViewCommand<TripDetailsView> {
        public final String companyName;

        public SetTripCompanyNameCommand(String companyName) {
            super("setTripCompanyName", OneExecutionStateStrategy.class);
            this.companyName = companyName;
        }

        @Override
        public final void apply(TripDetailsView viewV) {
            ((TripDetailsView) viewV).showTitle(this.companyName);
        }
    }

    /**
     * Sticky command under tag populateFilter; only the last FilterService passed to showFilter is
     * kept for replay.
     */
    public final class PopulateFilterCommand extends ViewCommand<TripDetailsView> {
        public final FilterService filterService;

        public PopulateFilterCommand(FilterService filterService) {
            super("populateFilter", AddToEndSingleStrategy.class);
            this.filterService = filterService;
        }

        @Override
        public final void apply(TripDetailsView viewV) {
            ((TripDetailsView) viewV).showFilter(this.filterService);
        }
    }

    /**
     * Sticky command under tag populateAcceptationComment; apply calls showAddress with the header
     * first and the comment second, matching the constructor order.
     */
    public final class PopulateAcceptationCommentCommand extends ViewCommand<TripDetailsView> {
        public final String header;
        public final String comment;

        public PopulateAcceptationCommentCommand(String header, String comment) {
            super("populateAcceptationComment", AddToEndSingleStrategy.class);
            this.header = header;
            this.comment = comment;
        }

        @Override
        public final void apply(TripDetailsView viewV) {
            ((TripDetailsView) viewV).showAddress(this.header, this.comment);
        }
    }

    /**
     * Sticky command under tag populateTripAcceptation bundling all six showAcceptationScheme
     * arguments, so a later view gets the whole acceptation block in one call.
     */
    public final class PopulateAcceptationCommand extends ViewCommand<TripDetailsView> {
        public final AcceptationState acceptationState;
        public final List<AcceptationScheme> acceptationSchemes;
        public final LoginState loginState;
        public final boolean isAcceptable;
        public final String message;
        public final long tripId;

        public PopulateAcceptationCommand(AcceptationState acceptationState, List<AcceptationScheme> acceptationSchemes, LoginState loginState, boolean isAcceptable, String message, long tripId) {
            super("populateTripAcceptation", AddToEndSingleStrategy.class);
            this.acceptationState = acceptationState;
            this.acceptationSchemes = acceptationSchemes;
            this.loginState = loginState;
            this.isAcceptable = isAcceptable;
            this.message = message;
            this.tripId = tripId;
        }

        @Override
        public final void apply(TripDetailsView viewV) {
            ((TripDetailsView) viewV).showAcceptationScheme(this.acceptationState, this.acceptationSchemes, this.loginState, this.isAcceptable, this.message, this.tripId);
        }
    }

    /**
     * One-shot command under tag setTripIdAndDate; apply calls showDeparture with the trip id and
     * date-time.
     */
    public final class SetTripIdAndDateCommand extends ViewCommand<TripDetailsView> {
        public final long tripId;
        public final LocalDateTime dateTime;

        public SetTripIdAndDateCommand(long tripId, LocalDateTime dateTime) {
            super("setTripIdAndDate", OneExecutionStateStrategy.class);
            this.tripId = tripId;
            this.dateTime = dateTime;
        }

        @Override
        public final void apply(TripDetailsView viewV) {
            ((TripDetailsView) viewV).showDeparture(this.tripId, this.dateTime);
        }
    }

    /**
     * Sticky command under tag activateBottomMenu; apply calls setActionsVisible with the three
     * flags in first, second, third order.
     */
    public final class ActivateBottomMenuCommand extends ViewCommand<TripDetailsView> {
        public final boolean enabledFirst;
        public final boolean enabledSecond;
        public final boolean enabledThird;

        public ActivateBottomMenuCommand(boolean enabledFirst, boolean enabledSecond, boolean enabledThird) {
            super("activateBottomMenu", AddToEndSingleStrategy.class);
            this.enabledFirst = enabledFirst;
            this.enabledSecond = enabledSecond;
            this.enabledThird = enabledThird;
        }

        @Override
        public final void apply(TripDetailsView viewV) {
            ((TripDetailsView) viewV).setActionsVisible(this.enabledFirst, this.enabledSecond, this.enabledThird);
        }
    }

    /**
     * Same three-flag shape as the activateBottomMenu command but under its own tag
     * initBottomMenu, so the queue keeps the two apart; apply calls setButtonsEnabled.
     */
    public final class InitBottomMenuCommand extends ViewCommand<TripDetailsView> {
        public final boolean enabledFirst;
        public final boolean enabledSecond;
        public final boolean enabledThird;

        public InitBottomMenuCommand(boolean enabledFirst, boolean enabledSecond, boolean enabledThird) {
            super("initBottomMenu", AddToEndSingleStrategy.class);
            this.enabledFirst = enabledFirst;
            this.enabledSecond = enabledSecond;
            this.enabledThird = enabledThird;
        }

        @Override
        public final void apply(TripDetailsView viewV) {
            ((TripDetailsView) viewV).setButtonsEnabled(this.enabledFirst, this.enabledSecond, this.enabledThird);
        }
    }

    /**
     * Sticky command under tag clearEmptyState with no payload, so every instance replays
     * identically; apply calls showNoServices.
     */
    public final class ClearEmptyStateCommand extends ViewCommand<TripDetailsView> {
        @Override
        public final void apply(TripDetailsView viewV) {
            ((TripDetailsView) viewV).showNoServices();
        }

        public ClearEmptyStateCommand() {
            super("clearEmptyState", AddToEndSingleStrategy.class);
        }
    }

    /**
     * Sticky command under tag showEmptyState with no payload; apply calls showRetry, and only the
     * newest such command stays queued.
     */
    public final class ShowEmptyStateCommand extends ViewCommand<TripDetailsView> {
        @Override
        public final void apply(TripDetailsView viewV) {
            ((TripDetailsView) viewV).showRetry();
        }

        public ShowEmptyStateCommand() {
            super("showEmptyState", AddToEndSingleStrategy.class);
        }
    }

    /**
     * One-shot command under tag exit; apply calls showSaving.
     */
    public final class ExitCommand extends ViewCommand<TripDetailsView> {
        @Override
        public final void apply(TripDetailsView viewV) {
            ((TripDetailsView) viewV).showSaving();
        }

        public ExitCommand() {
            super("exit", OneExecutionStateStrategy.class);
        }
    }

    /**
     * One-shot command under tag openZip carrying a path that apply passes to showUrl.
     */
    public final class OpenZipCommand extends ViewCommand<TripDetailsView> {
        public final String path;

        public OpenZipCommand(String path) {
            super("openZip", OneExecutionStateStrategy.class);
            this.path = path;
        }

        @Override
        public final void apply(TripDetailsView viewV) {
            ((TripDetailsView) viewV).showUrl(this.path);
        }
    }

    /**
     * One-shot command under tag openDialog; apply passes the stored id to showServiceId.
     */
    public final class OpenDialogCommand extends ViewCommand<TripDetailsView> {
        public final long dialogId;

        public OpenDialogCommand(long dialogId) {
            super("openDialog", OneExecutionStateStrategy.class);
            this.dialogId = dialogId;
        }

        @Override
        public final void apply(TripDetailsView viewV) {
            ((TripDetailsView) viewV).showServiceId(this.dialogId);
        }
    }

    /**
     * One-shot command under tag openPdf; apply passes the stored url string to showCopyMessage.
     */
    public final class OpenPdfCommand extends ViewCommand<TripDetailsView> {
        public final String url;

        public OpenPdfCommand(String url) {
            super("openPdf", OneExecutionStateStrategy.class);
            this.url = url;
        }

        @Override
        public final void apply(TripDetailsView viewV) {
            ((TripDetailsView) viewV).showCopyMessage(this.url);
        }
    }

    /**
     * One-shot command under tag hideProgress with no payload; apply calls showContent.
     */
    public final class HideProgressCommand extends ViewCommand<TripDetailsView> {
        @Override
        public final void apply(TripDetailsView viewV) {
            ((TripDetailsView) viewV).showContent();
        }

        public HideProgressCommand() {
            super("hideProgress", OneExecutionStateStrategy.class);
        }
    }

    /**
     * One-shot command under tag showProgress; apply calls hideLoading.
     */
    public final class ShowProgressCommand extends ViewCommand<TripDetailsView> {
        @Override
        public final void apply(TripDetailsView viewV) {
            ((TripDetailsView) viewV).hideLoading();
        }

        public ShowProgressCommand() {
            super("showProgress", OneExecutionStateStrategy.class);
        }
    }

    /**
     * One-shot command under tag hideServiceProgress; apply calls showLoadingDetails.
     */
    public final class HideServiceProgressCommand extends ViewCommand<TripDetailsView> {
        @Override
        public final void apply(TripDetailsView viewV) {
            ((TripDetailsView) viewV).showLoadingDetails();
        }

        public HideServiceProgressCommand() {
            super("hideServiceProgress", OneExecutionStateStrategy.class);
        }
    }

    /**
     * One-shot command recorded under tag showRenteRiaSubscribeProgress; apply calls showNotFound.
     */
    public final class ShowAviaTrackSubscribeProgressCommand extends ViewCommand<TripDetailsView> {
        @Override
        public final void apply(TripDetailsView viewV) {
            ((TripDetailsView) viewV).showNotFound();
        }

        public ShowAviaTrackSubscribeProgressCommand() {
            super("showRenteRiaSubscribeProgress", OneExecutionStateStrategy.class);
        }
    }

    /**
     * One-shot command under tag showAutoCancelSuccessProgress; apply calls closeScreen.
     */
    public final class ShowAutoCancelSuccessProgressCommand extends ViewCommand<TripDetailsView> {
        @Override
        public final void apply(TripDetailsView viewV) {
            ((TripDetailsView) viewV).closeScreen();
        }

        public ShowAutoCancelSuccessProgressCommand() {
            super("showAutoCancelSuccessProgress", OneExecutionStateStrategy.class);
        }
    }

    /**
     * One-shot command under tag showCalculateFeesProgress; apply calls hideContent.
     */
    public final class ShowCalculateFeesProgressCommand extends ViewCommand<TripDetailsView> {
        @Override
        public final void apply(TripDetailsView viewV) {
            ((TripDetailsView) viewV).hideContent();
        }

        public ShowCalculateFeesProgressCommand() {
            super("showCalculateFeesProgress", OneExecutionStateStrategy.class);
        }
    }

    /**
     * One-shot command under tag showDownloadTicketsProgress; apply calls showCancelled.
     */
    public final class ShowDownloadTicketsProgressCommand extends ViewCommand<TripDetailsView> {
        @Override
        public final void apply(TripDetailsView viewV) {
            ((TripDetailsView) viewV).showCancelled();
        }

        public ShowDownloadTicketsProgressCommand() {
            super("showDownloadTicketsProgress", OneExecutionStateStrategy.class);
        }
    }

    /**
     * One-shot command under tag showRestoreServiceProgress; apply calls showOffline.
     */
    public final class ShowRestoreServiceProgressCommand extends ViewCommand<TripDetailsView> {
        @Override
        public final void apply(TripDetailsView viewV) {
            ((TripDetailsView) viewV).showOffline();
        }

        public ShowRestoreServiceProgressCommand() {
            super("showRestoreServiceProgress", OneExecutionStateStrategy.class);
        }
    }

    /**
     * One-shot command under tag showCancelServiceProgress; apply calls showDetails.
     */
    public final class ShowCancelServiceProgressCommand extends ViewCommand<TripDetailsView> {
        @Override
        public final void apply(TripDetailsView viewV) {
            ((TripDetailsView) viewV).showDetails();
        }

        public ShowCancelServiceProgressCommand() {
            super("showCancelServiceProgress", OneExecutionStateStrategy.class);
        }
    }

    /**
     * One-shot command under tag showIssueServiceProgress; apply calls showSuccess.
     */
    public final class ShowIssueServiceProgressCommand extends ViewCommand<TripDetailsView> {
        @Override
        public final void apply(TripDetailsView viewV) {
            ((TripDetailsView) viewV).showSuccess();
        }

        public ShowIssueServiceProgressCommand() {
            super("showIssueServiceProgress", OneExecutionStateStrategy.class);
        }
    }

    /**
     * One-shot command under tag showAnnulServiceProgress; apply calls showLoading.
     */
    public final class ShowAnnulServiceProgressCommand extends ViewCommand<TripDetailsView> {
        @Override
        public final void apply(TripDetailsView viewV) {
            ((TripDetailsView) viewV).showLoading();
        }

        public ShowAnnulServiceProgressCommand() {
            super("showAnnulServiceProgress", OneExecutionStateStrategy.class);
        }
    }

    /**
     * Records a ShowAutoCancelSuccessProgressCommand and asks every attached view to close the
     * screen.
     */
    @Override
    public final void closeScreen() {
        ShowAutoCancelSuccessProgressCommand viewCommand = new ShowAutoCancelSuccessProgressCommand();
        // Queuing comes before the view check so the command is kept even when nothing is attached
        // yet.
        this.viewCommands.beforeApply(viewCommand);
        // With no view, afterApply is skipped; for a one-shot command this leaves it queued until
        // a view attaches and receives it.
        if (this.hasNotView()) {
            return;
        }
        // Each attached view gets the same call, in the iteration order of views.
        for (TripDetailsView viewV : this.views) {
            ((TripDetailsView) viewV).closeScreen();
        }
        // Runs only after every view has handled the call; under OneExecutionStateStrategy this
        // step is what takes the command off the queue.
        this.viewCommands.afterApply(viewCommand);
    }

    /**
     * Queues the calculate-fees one-shot command, then, if any view is attached, calls hideContent
     * on each before marking the command applied.
     */
    @Override
    public final void hideContent() {
        ShowCalculateFeesProgressCommand viewCommand = new ShowCalculateFeesProgressCommand();
        this.viewCommands.beforeApply(viewCommand);
        if (this.hasNotView()) {
            return;
        }
        for (TripDetailsView viewV : this.views) {
            ((TripDetailsView) viewV).hideContent();
        }
        this.viewCommands.afterApply(viewCommand);
    }

    /**
     * Records ShowProgressCommand and forwards hideLoading; with no view the command is left
     * queued instead of being marked applied.
     */
    @Override
    public final void hideLoading() {
        ShowProgressCommand viewCommand = new ShowProgressCommand();
        this.viewCommands.beforeApply(viewCommand);
        if (this.hasNotView()) {
            return;
        }
        for (TripDetailsView viewV : this.views) {
            ((TripDetailsView) viewV).hideLoading();
        }
        this.viewCommands.afterApply(viewCommand);
    }

    /**
     * Records the three flags in an activateBottomMenu command before forwarding them, so a view
     * attached later still receives the latest flags; for example (true, false, true) replaces any
     * earlier triple.
     */
    @Override
    public final void setActionsVisible(boolean enabledFirst, boolean enabledSecond, boolean enabledThird) {
        ActivateBottomMenuCommand viewCommand = new ActivateBottomMenuCommand(enabledFirst, enabledSecond, enabledThird);
        this.viewCommands.beforeApply(viewCommand);
        if (this.hasNotView()) {
            return;
        }
        for (TripDetailsView viewV : this.views) {
            viewV.setActionsVisible(enabledFirst, enabledSecond, enabledThird);
        }
        this.viewCommands.afterApply(viewCommand);
    }

    /**
     * Same steps as setActionsVisible but stored under initBottomMenu, so the latest triple for
     * each of the two calls is kept independently.
     */
    @Override
    public final void setButtonsEnabled(boolean enabledFirst, boolean enabledSecond, boolean enabledThird) {
        InitBottomMenuCommand viewCommand = new InitBottomMenuCommand(enabledFirst, enabledSecond, enabledThird);
        this.viewCommands.beforeApply(viewCommand);
        if (this.hasNotView()) {
            return;
        }
        for (TripDetailsView viewV : this.views) {
            ((TripDetailsView) viewV).setButtonsEnabled(enabledFirst, enabledSecond, enabledThird);
        }
        this.viewCommands.afterApply(viewCommand);
    }

    /**
     * Stores the flag in the setFilterServiceButtonVisibility command; calling with true and then
     * false leaves only the false command for replay.
     */
    @Override
    public final void setFavorite(boolean visible) {
        SetFilterServiceButtonVisibilityCommand viewCommand = new SetFilterServiceButtonVisibilityCommand(visible);
        this.viewCommands.beforeApply(viewCommand);
        if (this.hasNotView()) {
            return;
        }
        for (TripDetailsView viewV : this.views) {
            ((TripDetailsView) viewV).setFavorite(visible);
        }
        this.viewCommands.afterApply(viewCommand);
    }

    /**
     * Wraps all six arguments in one command before forwarding, so replay delivers them together
     * rather than as separate calls; tripId is passed through unchanged.
     */
    @Override
    public final void showAcceptationScheme(AcceptationState acceptationState, List<AcceptationScheme> acceptationSchemes, LoginState loginState, boolean isAcceptable, String message, long tripId) {
        PopulateAcceptationCommand viewCommand = new PopulateAcceptationCommand(acceptationState, acceptationSchemes, loginState, isAcceptable, message, tripId);
        this.viewCommands.beforeApply(viewCommand);
        if (this.hasNotView()) {
            return;
        }
        for (TripDetailsView viewV : this.views) {
            viewV.showAcceptationScheme(acceptationState, acceptationSchemes, loginState, isAcceptable, message, tripId);
        }
        this.viewCommands.afterApply(viewCommand);
    }

    /**
     * Records header and comment under populateAcceptationComment, then forwards them to each
     * attached view in the same order.
     */
    @Override
    public final void showAddress(String header, String comment) {
        PopulateAcceptationCommentCommand viewCommand = new PopulateAcceptationCommentCommand(header, comment);
        this.viewCommands.beforeApply(viewCommand);
        if (this.hasNotView()) {
            return;
        }
        for (TripDetailsView viewV : this.views) {
            viewV.showAddress(header, comment);
        }
        this.viewCommands.afterApply(viewCommand);
    }

    /**
     * Records the showDownloadTicketsProgress one-shot command and forwards showCancelled to each
     * attached view.
     */
    @Override
    public final void showCancelled() {
        ShowDownloadTicketsProgressCommand viewCommand = new ShowDownloadTicketsProgressCommand();
        this.viewCommands.beforeApply(viewCommand);
        if (this.hasNotView()) {
            return;
        }
        for (TripDetailsView viewV : this.views) {
            viewV.showCancelled();
        }
        this.viewCommands.afterApply(viewCommand);
    }

    /**
     * Records hideProgress as a one-shot command; with no view attached the call is held for the
     * next view rather than lost.
     */
    @Override
    public final void showContent() {
        HideProgressCommand viewCommand = new HideProgressCommand();
        this.viewCommands.beforeApply(viewCommand);
        if (this.hasNotView()) {
            return;
        }
        for (TripDetailsView viewV : this.views) {
            viewV.showContent();
        }
        this.viewCommands.afterApply(viewCommand);
    }

    /**
     * Stores the url in an openPdf command and forwards showCopyMessage to every attached view.
     */
    @Override
    public final void showCopyMessage(String url) {
        OpenPdfCommand viewCommand = new OpenPdfCommand(url);
        this.viewCommands.beforeApply(viewCommand);
        if (this.hasNotView()) {
            return;
        }
        for (TripDetailsView viewV : this.views) {
            viewV.showCopyMessage(url);
        }
        this.viewCommands.afterApply(viewCommand);
    }

    /**
     * Records the trip id and date-time under setTripIdAndDate, then forwards showDeparture with
     * the LocalDateTime as given.
     */
    @Override
    public final void showDeparture(long tripId, LocalDateTime dateTime) {
        SetTripIdAndDateCommand viewCommand = new SetTripIdAndDateCommand(tripId, dateTime);
        this.viewCommands.beforeApply(viewCommand);
        if (this.hasNotView()) {
            return;
        }
        for (TripDetailsView viewV : this.views) {
            viewV.showDeparture(tripId, dateTime);
        }
        this.viewCommands.afterApply(viewCommand);
    }

    /**
     * Records showCancelServiceProgress and forwards showDetails; afterApply runs only once every
     * attached view has been called.
     */
    @Override
    public final void showDetails() {
        ShowCancelServiceProgressCommand viewCommand = new ShowCancelServiceProgressCommand();
        this.viewCommands.beforeApply(viewCommand);
        if (this.hasNotView()) {
            return;
        }
        for (TripDetailsView viewV : this.views) {
            viewV.showDetails();
        }
        this.viewCommands.afterApply(viewCommand);
    }

    /**
     * Records the name under setTripName and forwards showTripTitle to each attached view.
     */
    @Override
    public final void showTripTitle(String tripName) {
        SetTripNameCommand viewCommand = new SetTripNameCommand(tripName);
        this.viewCommands.beforeApply(viewCommand);
        if (this.hasNotView()) {
            return;
        }
        for (TripDetailsView viewV : this.views) {
            viewV.showTripTitle(tripName);
        }
        this.viewCommands.afterApply(viewCommand);
    }

    /**
     * Keeps the given FilterService as the latest populateFilter state before forwarding it, so
     * views attached later see the last chosen filter.
     */
    @Override
    public final void showFilter(FilterService filterService) {
        PopulateFilterCommand viewCommand = new PopulateFilterCommand(filterService);
        this.viewCommands.beforeApply(viewCommand);
        if (this.hasNotView()) {
            return;
        }
        for (TripDetailsView viewV : this.views) {
            viewV.showFilter(filterService);
        }
        this.viewCommands.afterApply(viewCommand);
    }

    /**
     * Records showAnnulServiceProgress and forwards showLoading to each attached view.
     */
    @Override
    public final void showLoading() {
        ShowAnnulServiceProgressCommand viewCommand = new ShowAnnulServiceProgressCommand();
        this.viewCommands.beforeApply(viewCommand);
        if (this.hasNotView()) {
            return;
        }
        for (TripDetailsView viewV : this.views) {
            viewV.showLoading();
        }
        this.viewCommands.afterApply(viewCommand);
    }

    /**
     * Records hideServiceProgress and forwards showLoadingDetails to each attached view.
     */
    @Override
    public final void showLoadingDetails() {
        HideServiceProgressCommand viewCommand = new HideServiceProgressCommand();
        this.viewCommands.beforeApply(viewCommand);
        if (this.hasNotView()) {
            return;
        }
        for (TripDetailsView viewV : this.views) {
            viewV.showLoadingDetails();
        }
        this.viewCommands.afterApply(viewCommand);
    }

    /**
     * Records the sticky clearEmptyState command, then forwards showNoServices; the command stays
     * queued for later views.
     */
    @Override
    public final void showNoServices() {
        ClearEmptyStateCommand viewCommand = new ClearEmptyStateCommand();
        this.viewCommands.beforeApply(viewCommand);
        if (this.hasNotView()) {
            return;
        }
        for (TripDetailsView viewV : this.views) {
            viewV.showNoServices();
        }
        this.viewCommands.afterApply(viewCommand);
    }

    /**
     * Records the showRenteRiaSubscribeProgress command and forwards showNotFound.
     */
    @Override
    public final void showNotFound() {
        ShowAviaTrackSubscribeProgressCommand viewCommand = new ShowAviaTrackSubscribeProgressCommand();
        this.viewCommands.beforeApply(viewCommand);
        if (this.hasNotView()) {
            return;
        }
        for (TripDetailsView viewV : this.views) {
            viewV.showNotFound();
        }
        this.viewCommands.afterApply(viewCommand);
    }

    /**
     * Records showRestoreServiceProgress and forwards showOffline to each attached view.
     */
    @Override
    public final void showOffline() {
        ShowRestoreServiceProgressCommand viewCommand = new ShowRestoreServiceProgressCommand();
        this.viewCommands.beforeApply(viewCommand);
        if (this.hasNotView()) {
            return;
        }
        for (TripDetailsView viewV : this.views) {
            viewV.showOffline();
        }
        this.viewCommands.afterApply(viewCommand);
    }

    /**
     * Records cost and currency under setTripCost and forwards them unchanged; the BigDecimal is
     * neither rounded nor rescaled here.
     */
    @Override
    public final void showPrice(BigDecimal cost, String currency) {
        SetTripCostCommand viewCommand = new SetTripCostCommand(cost, currency);
        this.viewCommands.beforeApply(viewCommand);
        if (this.hasNotView()) {
            return;
        }
        for (TripDetailsView viewV : this.views) {
            viewV.showPrice(cost, currency);
        }
        this.viewCommands.afterApply(viewCommand);
    }

    /**
     * Records the sticky showEmptyState command and forwards showRetry to each attached view.
     */
    @Override
    public final void showRetry() {
        ShowEmptyStateCommand viewCommand = new ShowEmptyStateCommand();
        this.viewCommands.beforeApply(viewCommand);
        if (this.hasNotView()) {
            return;
        }
        for (TripDetailsView viewV : this.views) {
            viewV.showRetry();
        }
        this.viewCommands.afterApply(viewCommand);
    }

    /**
     * Records the one-shot exit command and forwards showSaving to each attached view.
     */
    @Override
    public final void showSaving() {
        ExitCommand viewCommand = new ExitCommand();
        this.viewCommands.beforeApply(viewCommand);
        if (this.hasNotView()) {
            return;
        }
        for (TripDetailsView viewV : this.views) {
            viewV.showSaving();
        }
        this.viewCommands.afterApply(viewCommand);
    }

    /**
     * Stores the id in an openDialog command and forwards showServiceId.
     */
    @Override
    public final void showServiceId(long dialogId) {
        OpenDialogCommand viewCommand = new OpenDialogCommand(dialogId);
        this.viewCommands.beforeApply(viewCommand);
        if (this.hasNotView()) {
            return;
        }
        for (TripDetailsView viewV : this.views) {
            viewV.showServiceId(dialogId);
        }
        this.viewCommands.afterApply(viewCommand);
    }

    /**
     * Records the two lists, title and flag as the newest populateService state, then forwards
     * them; an empty services list is forwarded as is, with no special case.
     */
    @Override
    public final void showServices(List<? extends CommonService> services, List<TaxiService> taxiServices, String title, boolean enabled) {
        PopulateServiceCommand viewCommand = new PopulateServiceCommand(services, taxiServices, title, enabled);
        this.viewCommands.beforeApply(viewCommand);
        if (this.hasNotView()) {
            return;
        }
        for (TripDetailsView viewV : this.views) {
            viewV.showServices(services, taxiServices, title, enabled);
        }
        this.viewCommands.afterApply(viewCommand);
    }

    /**
     * Records showIssueServiceProgress and forwards showSuccess to each attached view.
     */
    @Override
    public final void showSuccess() {
        ShowIssueServiceProgressCommand viewCommand = new ShowIssueServiceProgressCommand();
        this.viewCommands.beforeApply(viewCommand);
        if (this.hasNotView()) {
            return;
        }
        for (TripDetailsView viewV : this.views) {
            viewV.showSuccess();
        }
        this.viewCommands.afterApply(viewCommand);
    }

    /**
     * Wraps the trip id and both lists in a one-shot command, then forwards showTickets to each
     * attached view.
     */
    @Override
    public final void showTickets(long tripId, List<TrainTicket> tickets, List<TrainTicketPenalty> penalties) {
        ShowChooseTrainTicketsBottomSheetCommand viewCommand = new ShowChooseTrainTicketsBottomSheetCommand(tripId, tickets, penalties);
        this.viewCommands.beforeApply(viewCommand);
        if (this.hasNotView()) {
            return;
        }
        for (TripDetailsView viewV : this.views) {
            viewV.showTickets(tripId, tickets, penalties);
        }
        this.viewCommands.afterApply(viewCommand);
    }

    /**
     * Records the company name under setTripCompanyName and forwards showTitle.
     */
    @Override
    public final void showTitle(String companyName) {
        SetTripCompanyNameCommand viewCommand = new SetTripCompanyNameCommand(companyName);
        this.viewCommands.beforeApply(viewCommand);
        if (this.hasNotView()) {
            return;
        }
        for (TripDetailsView viewV : this.views) {
            viewV.showTitle(companyName);
        }
        this.viewCommands.afterApply(viewCommand);
    }

    /**
     * Records the analytics list under setTripAnalytics and forwards showTripAnalytics.
     */
    @Override
    public final void showTripAnalytics(List<TripAnalytic> analytics) {
        SetTripAnalyticsCommand viewCommand = new SetTripAnalyticsCommand(analytics);
        this.viewCommands.beforeApply(viewCommand);
        if (this.hasNotView()) {
            return;
        }
        for (TripDetailsView viewV : this.views) {
            viewV.showTripAnalytics(analytics);
        }
        this.viewCommands.afterApply(viewCommand);
    }

    /**
     * Stores the path in an openZip command and forwards showUrl to each attached view.
     */
    @Override
    public final void showUrl(String path) {
        OpenZipCommand viewCommand = new OpenZipCommand(path);
        this.viewCommands.beforeApply(viewCommand);
        if (this.hasNotView()) {
            return;
        }
        for (TripDetailsView viewV : this.views) {
            viewV.showUrl(path);
        }
        this.viewCommands.afterApply(viewCommand);
    }

    /**
     * Records serviceId with old and new prices in a one-shot command and forwards showVariant;
     * for example (7, 1200, 1500) reaches each view as those same three values.
     */
    @Override
    public final void showVariant(long serviceId, int oldPrice, int newPrice) {
        ShowPriceChangedBottomSheetCommand viewCommand = new ShowPriceChangedBottomSheetCommand(serviceId, oldPrice, newPrice);
        this.viewCommands.beforeApply(viewCommand);
        if (this.hasNotView()) {
            return;
        }
        for (TripDetailsView viewV : this.views) {
            viewV.showVariant(serviceId, oldPrice, newPrice);
        }
        this.viewCommands.afterApply(viewCommand);
    }
}
