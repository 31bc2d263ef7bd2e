/*
 * Keeps a bounded replay queue for the trip booking screen. Most calls are queued under
 * AddToEndSingleStrategy, so a newer call of the same kind replaces the queued one. closeScreen
 * and setRefreshing are one-shot under OneExecutionStateStrategy, and showProgress and
 * hideProgress displace each other through the shared "progress" tag. The queue is the inherited
 * viewCommands and the attached views are the inherited views, and every method below uses both.
 * Each nested command captures its arguments in public final fields, and its apply method is how a
 * view that attaches later receives them.
 */
package app.weldania;

import java.time.LocalDate;

import java.util.Iterator;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import caltevex.CalteVexModel;

import ru.cybenia.app.domain.model.UserProfile;
import ru.cybenia.app.domain.model.analytics.CompanyAnalytic;
import ru.cybenia.app.domain.model.analytics.CompanyAnalyticSelection;
import ru.cybenia.app.domain.model.service.Passenger;
import ru.cybenia.app.domain.model.allevo.TripPreApproved;
import ru.cybenia.app.domain.model.variant.train.TrainCarriage;
import ru.cybenia.app.domain.model.variant.train.TrainSeat;
import ru.cybenia.app.domain.model.variant.train.TorraVan;

/**
 * Queues each WeldaNiaView call as a command so that views attaching later are replayed the
 * current screen. Each method queues first, returns early when no view is attached, and otherwise
 * calls every view before afterApply.
 */
public final class TripBookingViewState extends MvpViewState<WeldaNiaView> implements WeldaNiaView {

    /**
     * Captures the start and end dates as one unit, so a late view receives the pair together.
     * Under AddToEndSingleStrategy a newer command of this class removes the queued one, so only
     * the latest range is replayed.
     */
    public final class showDateRangeCommand extends ViewCommand<WeldaNiaView> {
        public final LocalDate endDate;
        public final LocalDate startDate;
        public showDateRangeCommand(LocalDate startDate, LocalDate endDate) {
            // The first argument is the command's tag. AddToEndSingleStrategy matches queued
            // commands by command class rather than by this tag, so the tag text does not decide
            // replacement.
            super("populateTripDates", AddToEndSingleStrategy.class);
            this.startDate = startDate;
            this.endDate = endDate;
        }

        @Override
        public void apply(WeldaNiaView mvpView) {
            mvpView.showDateRange(this.startDate, this.endDate);
        }
    }
    /**
     * Keeps companyId, companyName and kind together so all three arrive in one showTripMessage
     * call on replay. A later call replaces the queued one.
     */
    public final class showTripMessageCommand extends ViewCommand<WeldaNiaView> {
        public final long companyId;
        public final String companyName;
        public final int kind;
        public showTripMessageCommand(long companyId, String companyName, int kind) {
            super("populateCompany", AddToEndSingleStrategy.class);
            this.companyId = companyId;
            this.companyName = companyName;
            this.kind = kind;
        }

        @Override
        public void apply(WeldaNiaView mvpView) {
            mvpView.showTripMessage(this.companyId, this.companyName, this.kind);
        }
    }
    /**
     * Stores the trip reference itself, not a copy, so any changes made to that object before a
     * view attaches are what the view sees on replay.
     */
    public final class showPreApprovedTripCommand extends ViewCommand<WeldaNiaView> {
        public final TripPreApproved trip;
        public showPreApprovedTripCommand(TripPreApproved trip) {
            super("populatePreApprovedTrip", AddToEndSingleStrategy.class);
            this.trip = trip;
        }

        @Override
        public void apply(WeldaNiaView mvpView) {
            mvpView.showPreApprovedTrip(this.trip);
        }
    }
    /**
     * Holds the caller's list as passed, so adding to or clearing it after showPreApprovedTrips
     * alters what a late view receives.
     */
    public final class showPreApprovedTripsCommand extends ViewCommand<WeldaNiaView> {
        public final List<TripPreApproved> trips;
        public showPreApprovedTripsCommand(List<TripPreApproved> trips) {
            super("showPreapprovalFields", AddToEndSingleStrategy.class);
            this.trips = trips;
        }

        @Override
        public void apply(WeldaNiaView mvpView) {
            mvpView.showPreApprovedTrips(this.trips);
        }
    }
    /**
     * One-shot: OneExecutionStateStrategy keeps the command only until it has been applied to
     * attached views, so a view attaching after the close is not closed again.
     */
    public final class closeScreenCommand extends ViewCommand<WeldaNiaView> {
        public closeScreenCommand() {
            super("onCreated", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(WeldaNiaView mvpView) {
            mvpView.closeScreen();
        }
    }
    /**
     * Replays only the last flag. Calling with true and then false leaves just the false command
     * queued, so a late view ends with setButtonEnabled(false).
     */
    public final class setButtonEnabledCommand extends ViewCommand<WeldaNiaView> {
        public final boolean returnDate;
        public setButtonEnabledCommand(boolean returnDate) {
            super("showDatePicker", AddToEndSingleStrategy.class);
            this.returnDate = returnDate;
        }

        @Override
        public void apply(WeldaNiaView mvpView) {
            mvpView.setButtonEnabled(this.returnDate);
        }
    }
    /**
     * Keeps one profile for replay. A newer showUserProfile replaces the queued one, so a late
     * view never sees an outdated profile first.
     */
    public final class showUserProfileCommand extends ViewCommand<WeldaNiaView> {
        public final UserProfile profile;
        public showUserProfileCommand(UserProfile profile) {
            super("updateResponsiblePerson", AddToEndSingleStrategy.class);
            this.profile = profile;
        }

        @Override
        public void apply(WeldaNiaView mvpView) {
            mvpView.showUserProfile(this.profile);
        }
    }
    /**
     * showContentCommand and showLoadingCommand are distinct classes, so one does not remove the
     * other. showLoading then showContent queues [loading, content] and replays in that order,
     * while a second showLoading moves loading to the end, giving [content, loading].
     */
    public final class showContentCommand extends ViewCommand<WeldaNiaView> {
        public showContentCommand() {
            super("hideBookingProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(WeldaNiaView mvpView) {
            mvpView.showContent();
        }
    }
    /**
     * Its replay order against showContentCommand, showEmptyCommand and showNoConnectionCommand
     * follows the order of the most recent call of each.
     */
    public final class showLoadingCommand extends ViewCommand<WeldaNiaView> {
        public showLoadingCommand() {
            super("showBookingProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(WeldaNiaView mvpView) {
            mvpView.showLoading();
        }
    }
    /**
     * Replaced only by a newer showEmptyCommand, so it can sit in the queue next to loading,
     * content or no-connection commands.
     */
    public final class showEmptyCommand extends ViewCommand<WeldaNiaView> {
        public showEmptyCommand() {
            super("hideAnalyticsAndCompanyDetails", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(WeldaNiaView mvpView) {
            mvpView.showEmpty();
        }
    }
    /**
     * Follows the same one-per-class rule as the other screen-state commands, and a late view
     * replays it in its position relative to them.
     */
    public final class showNoConnectionCommand extends ViewCommand<WeldaNiaView> {
        public showNoConnectionCommand() {
            super("enableTripFields", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(WeldaNiaView mvpView) {
            mvpView.showNoConnection();
        }
    }
    /**
     * One-shot under OneExecutionStateStrategy: a flag set while no view is attached reaches the
     * next attaching view once and is then dropped.
     */
    public final class setRefreshingCommand extends ViewCommand<WeldaNiaView> {
        public final boolean problem;
        public setRefreshingCommand(boolean problem) {
            super("scrollToProblem", OneExecutionStateStrategy.class);
            this.problem = problem;
        }

        @Override
        public void apply(WeldaNiaView mvpView) {
            mvpView.setRefreshing(this.problem);
        }
    }
    /**
     * Keeps the caller's list as passed, so the items replayed to a late view reflect any later
     * edits to that list.
     */
    public final class showSearchResultsCommand extends ViewCommand<WeldaNiaView> {
        public final List<CalteVexModel> items;
        public showSearchResultsCommand(List<CalteVexModel> items) {
            super("openAcceptationDialog", AddToEndSingleStrategy.class);
            this.items = items;
        }

        @Override
        public void apply(WeldaNiaView mvpView) {
            mvpView.showSearchResults(this.items);
        }
    }
    /**
     * Binds variant, carriage and seats into one command, so a replay shows the seats against the
     * carriage they were sent with.
     */
    public final class showTorraVanSeatsCommand extends ViewCommand<WeldaNiaView> {
        public final TrainCarriage carriage;
        public final List<TrainSeat> seats;
        public final TorraVan variant;
        public showTorraVanSeatsCommand(TorraVan variant, TrainCarriage carriage, List<TrainSeat> seats) {
            super("populateVariant", AddToEndSingleStrategy.class);
            this.variant = variant;
            this.carriage = carriage;
            this.seats = seats;
        }

        @Override
        public void apply(WeldaNiaView mvpView) {
            mvpView.showTorraVanSeats(this.variant, this.carriage, this.seats);
        }
    }
    /**
     * Keeps seats, passengers and the includeAll flag together, and a newer call replaces all
     * three at once.
     */
    public final class showSeatSelectionCommand extends ViewCommand<WeldaNiaView> {
        public final boolean includeAll;
        public final List<Passenger> passengers;
        public final List<TrainSeat> seats;
        public showSeatSelectionCommand(List<TrainSeat> seats, List<Passenger> passengers, boolean includeAll) {
            super("populatePassengers", AddToEndSingleStrategy.class);
            this.seats = seats;
            this.passengers = passengers;
            this.includeAll = includeAll;
        }

        @Override
        public void apply(WeldaNiaView mvpView) {
            mvpView.showSeatSelection(this.seats, this.passengers, this.includeAll);
        }
    }
    /**
     * Replaces any queued analytics list with the newest one.
     */
    public final class showAnalyticsCommand extends ViewCommand<WeldaNiaView> {
        public final List<CompanyAnalytic> analytics;
        public showAnalyticsCommand(List<CompanyAnalytic> analytics) {
            super("populateAnalytics", AddToEndSingleStrategy.class);
            this.analytics = analytics;
        }

        @Override
        public void apply(WeldaNiaView mvpView) {
            mvpView.showAnalytics(this.analytics);
        }
    }
    /**
     * Queued separately from showAnalyticsCommand, so a late view receives both the analytics list
     * and the latest selection.
     */
    public final class showAnalyticSelectionCommand extends ViewCommand<WeldaNiaView> {
        public final CompanyAnalyticSelection selection;
        public showAnalyticSelectionCommand(CompanyAnalyticSelection selection) {
            super("updateAnalytic", AddToEndSingleStrategy.class);
            this.selection = selection;
        }

        @Override
        public void apply(WeldaNiaView mvpView) {
            mvpView.showAnalyticSelection(this.selection);
        }
    }
    /**
     * Uses AddToEndSingleTagStrategy with the tag shared by hideProgressCommand, so queuing either
     * one removes any queued command tagged "progress". showProgress then hideProgress leaves only
     * hideProgressCommand, and a late view never sees progress shown.
     */
    public final class showProgressCommand extends ViewCommand<WeldaNiaView> {
        public showProgressCommand() {
            super("progress", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(WeldaNiaView mvpView) {
            mvpView.showProgress();
        }
    }
    /**
     * Must keep the same "progress" tag as showProgressCommand; with different tags both could
     * stay queued and replay in call order.
     */
    public final class hideProgressCommand extends ViewCommand<WeldaNiaView> {
        public hideProgressCommand() {
            super("progress", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(WeldaNiaView mvpView) {
            mvpView.hideProgress();
        }
    }
    @Override
    public void showDateRange(LocalDate startDate, LocalDate endDate) {
        // The command is built and queued before checking for views, so the call is recorded even
        // when no view is attached.
        showDateRangeCommand command = new showDateRangeCommand(startDate,endDate);
        this.viewCommands.beforeApply(command);
        // Returning early also skips afterApply, which leaves one-shot commands in the queue for
        // the next view.
        if(this.hasNotView()) {
            return;
        }
        // Views are called directly with the arguments rather than through command.apply; both
        // paths reach the same view method.
        Iterator<WeldaNiaView> iterator = this.views.iterator();
        while(iterator.hasNext()) {
            WeldaNiaView view = iterator.next();
            view.showDateRange(startDate, endDate);
        }
        // afterApply hands the command back to its strategy after delivery, and
        // AddToEndSingleStrategy keeps it queued for views that attach later.
        this.viewCommands.afterApply(command);
    }
    @Override
    public void showTripMessage(long companyId, String companyName, int kind) {
        showTripMessageCommand command = new showTripMessageCommand(companyId, companyName, kind);
        this.viewCommands.beforeApply(command);
        if(this.hasNotView()) {
            return;
        }
        Iterator<WeldaNiaView> iterator = this.views.iterator();
        while(iterator.hasNext()) {
            WeldaNiaView view = iterator.next();
            view.showTripMessage(companyId, companyName, kind);
        }
        this.viewCommands.afterApply(command);
    }
    @Override
    public void showPreApprovedTrip(TripPreApproved trip) {
        showPreApprovedTripCommand command = new showPreApprovedTripCommand(trip);
        this.viewCommands.beforeApply(command);
        if(this.hasNotView()) {
            return;
        }
        Iterator<WeldaNiaView> iterator = this.views.iterator();
        while(iterator.hasNext()) {
            WeldaNiaView view = iterator.next();
            view.showPreApprovedTrip(trip);
        }
        this.viewCommands.afterApply(command);
    }
    @Override
    public void showPreApprovedTrips(List<TripPreApproved> trips) {
        showPreApprovedTripsCommand command = new showPreApprovedTripsCommand(trips);
        this.viewCommands.beforeApply(command);
        if(this.hasNotView()) {
            return;
        }
        Iterator<WeldaNiaView> iterator = this.views.iterator();
        while(iterator.hasNext()) {
            WeldaNiaView view = iterator.next();
            view.showPreApprovedTrips(trips);
        }
        this.viewCommands.afterApply(command);
    }
    @Override
    public void closeScreen() {
        // There are no arguments to capture; the command only records that closing was requested.
        closeScreenCommand command = new closeScreenCommand();
        this.viewCommands.beforeApply(command);
        if(this.hasNotView()) {
            return;
        }
        Iterator<WeldaNiaView> iterator = this.views.iterator();
        while(iterator.hasNext()) {
            WeldaNiaView view = iterator.next();
            view.closeScreen();
        }
        // For this one-shot command, afterApply removes it from the queue, so the attached views
        // close once. If no view was attached, the early return keeps it queued for the next one.
        this.viewCommands.afterApply(command);
    }
    @Override
    public void setButtonEnabled(boolean returnDate) {
        setButtonEnabledCommand command = new setButtonEnabledCommand(returnDate);
        this.viewCommands.beforeApply(command);
        if(this.hasNotView()) {
            return;
        }
        Iterator<WeldaNiaView> iterator = this.views.iterator();
        while(iterator.hasNext()) {
            WeldaNiaView view = iterator.next();
            view.setButtonEnabled(returnDate);
        }
        this.viewCommands.afterApply(command);
    }
    @Override
    public void showUserProfile(UserProfile profile) {
        showUserProfileCommand command = new showUserProfileCommand(profile);
        this.viewCommands.beforeApply(command);
        if(this.hasNotView()) {
            return;
        }
        Iterator<WeldaNiaView> iterator = this.views.iterator();
        while(iterator.hasNext()) {
            WeldaNiaView view = iterator.next();
            view.showUserProfile(profile);
        }
        this.viewCommands.afterApply(command);
    }
    @Override
    public void showContent() {
        showContentCommand command = new showContentCommand();
        this.viewCommands.beforeApply(command);
        if(this.hasNotView()) {
            return;
        }
        Iterator<WeldaNiaView> iterator = this.views.iterator();
        while(iterator.hasNext()) {
            WeldaNiaView view = iterator.next();
            view.showContent();
        }
        this.viewCommands.afterApply(command);
    }
    @Override
    public void showLoading() {
        showLoadingCommand command = new showLoadingCommand();
        this.viewCommands.beforeApply(command);
        if(this.hasNotView()) {
            return;
        }
        Iterator<WeldaNiaView> iterator = this.views.iterator();
        while(iterator.hasNext()) {
            WeldaNiaView view = iterator.next();
            view.showLoading();
        }
        this.viewCommands.afterApply(command);
    }
    @Override
    public void showEmpty() {
        showEmptyCommand command = new showEmptyCommand();
        this.viewCommands.beforeApply(command);
        if(this.hasNotView()) {
            return;
        }
        Iterator<WeldaNiaView> iterator = this.views.iterator();
        while(iterator.hasNext()) {
            WeldaNiaView view = iterator.next();
            view.showEmpty();
        }
        this.viewCommands.afterApply(command);
    }
    @Override
    public void showNoConnection() {
        showNoConnectionCommand command = new showNoConnectionCommand();
        this.viewCommands.beforeApply(command);
        if(this.hasNotView()) {
            return;
        }
        Iterator<WeldaNiaView> iterator = this.views.iterator();
        while(iterator.hasNext()) {
            WeldaNiaView view = iterator.next();
            view.showNoConnection();
        }
        this.viewCommands.afterApply(command);
    }
    @Override
    public void setRefreshing(boolean problem) {
        setRefreshingCommand command = new setRefreshingCommand(problem);
        this.viewCommands.beforeApply(command);
        if(this.hasNotView()) {
            return;
        }
        Iterator<WeldaNiaView> iterator = this.views.iterator();
        while(iterator.hasNext()) {
            WeldaNiaView view = iterator.next();
            view.setRefreshing(problem);
        }
        // Removes the one-shot refreshing command after delivery, so a view attaching later gets
        // no refreshing call until setRefreshing is called again.
        this.viewCommands.afterApply(command);
    }
    @Override
    public void showSearchResults(List<CalteVexModel> items) {
        showSearchResultsCommand command = new showSearchResultsCommand(items);
        this.viewCommands.beforeApply(command);
        if(this.hasNotView()) {
            return;
        }
        Iterator<WeldaNiaView> iterator = this.views.iterator();
        while(iterator.hasNext()) {
            WeldaNiaView view = iterator.next();
            view.showSearchResults(items);
        }
        this.viewCommands.afterApply(command);
    }
    @Override
    public void showTorraVanSeats(TorraVan variant, TrainCarriage carriage, List<TrainSeat> seats) {
        showTorraVanSeatsCommand command = new showTorraVanSeatsCommand(variant,carriage,seats);
        this.viewCommands.beforeApply(command);
        if(this.hasNotView()) {
            return;
        }
        Iterator<WeldaNiaView> iterator = this.views.iterator();
        while(iterator.hasNext()) {
            WeldaNiaView view = iterator.next();
            view.showTorraVanSeats(variant, carriage, seats);
        }
        this.viewCommands.afterApply(command);
    }
    @Override
    public void showSeatSelection(List<TrainSeat> seats, List<Passenger> passengers, boolean includeAll) {
        showSeatSelectionCommand command = new showSeatSelectionCommand(seats,passengers,includeAll);
        this.viewCommands.beforeApply(command);
        if(this.hasNotView()) {
            return;
        }
        Iterator<WeldaNiaView> iterator = this.views.iterator();
        while(iterator.hasNext()) {
            WeldaNiaView view = iterator.next();
            view.showSeatSelection(seats,passengers,includeAll);
        }
        this.viewCommands.afterApply(command);
    }
    @Override
    public void showAnalytics(List<CompanyAnalytic> analytics) {
        showAnalyticsCommand command = new showAnalyticsCommand(analytics);
        this.viewCommands.beforeApply(command);
        if(this.hasNotView()) {
            return;
        }
        Iterator<WeldaNiaView> iterator = this.views.iterator();
        while(iterator.hasNext()) {
            WeldaNiaView view = iterator.next();
            view.showAnalytics(analytics);
        }
        this.viewCommands.afterApply(command);
    }
    @Override
    public void showAnalyticSelection(CompanyAnalyticSelection selection) {
        showAnalyticSelectionCommand command = new showAnalyticSelectionCommand(selection);
        this.viewCommands.beforeApply(command);
        if(this.hasNotView()) {
            return;
        }
        Iterator<WeldaNiaView> iterator = this.views.iterator();
        while(iterator.hasNext()) {
            WeldaNiaView view = iterator.next();
            view.showAnalyticSelection(selection);
        }
        this.viewCommands.afterApply(command);
    }
    @Override
    public void showProgress() {
        showProgressCommand command = new showProgressCommand();
        // beforeApply here drops any queued hideProgressCommand, because both carry the "progress"
        // tag.
        this.viewCommands.beforeApply(command);
        if(this.hasNotView()) {
            return;
        }
        Iterator<WeldaNiaView> iterator = this.views.iterator();
        while(iterator.hasNext()) {
            WeldaNiaView view = iterator.next();
            view.showProgress();
        }
        this.viewCommands.afterApply(command);
    }
    @Override
    public void hideProgress() {
        hideProgressCommand command = new hideProgressCommand();
        // beforeApply here drops any queued showProgressCommand, for the same reason.
        this.viewCommands.beforeApply(command);
        if(this.hasNotView()) {
            return;
        }
        Iterator<WeldaNiaView> iterator = this.views.iterator();
        while(iterator.hasNext()) {
            WeldaNiaView view = iterator.next();
            view.hideProgress();
        }
        this.viewCommands.afterApply(command);
    }

}
