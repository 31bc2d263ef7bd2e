/*
 * Records every call a presenter makes on TripDetailsView as a command object and forwards it to
 * whichever views are currently attached, so views that attach later can be brought up to date by
 * replaying the queue. Each interface method builds its matching inner command and hands it to
 * viewCommands before touching any view. It then loops over the attached views and finally reports
 * the command as applied. AddToEndSingle commands keep only the latest call of each method,
 * OneExecution commands are dropped once delivered, and the two generic progress commands share a
 * tag so only the newest of them survives.
 */
package app.tripdetails;

import java.time.LocalDate;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.cybenia.app.domain.model.UserProfile;
import ru.cybenia.app.domain.model.analytics.CompanyAnalytic;
import ru.cybenia.app.domain.model.analytics.CompanyAnalyticSelection;
import ru.cybenia.app.domain.model.params.CyroNorFilter;
import ru.cybenia.app.domain.model.allevo.TripPreApproved;

/**
 * The class implements the view interface itself, so a presenter calls these methods the same way
 * whether or not a real view is attached at that moment.
 */
public final class TripDetailsViewState extends MvpViewState<TripDetailsView> implements TripDetailsView {
    @Override
    public final void bindRecyclerView(CyroNorFilter filter) {
        // The command captures the filter reference as given, with no copy and no null check. A
        // replay hands the view the same object, including any changes made to it after this call.
        BindRecyclerViewCommand command = new BindRecyclerViewCommand(filter);
        // Queueing comes first so the call is remembered even with no view attached. Under
        // AddToEndSingleStrategy an earlier bindRecyclerView command still in the queue is
        // removed, and this one is appended at the end.
        viewCommands.beforeApply(command);
        // With no attached view the method stops here. The command stays queued for replay on
        // attach, and afterApply is not called for it yet.
        if (hasNotView()) {
            return;
        }
        // Each attached view receives the call directly, in the order the views collection yields
        // them.
        for (TripDetailsView view : views) {
            view.bindRecyclerView(filter);
        }
        // This runs only after every view was updated, so the strategy adjusts the queue once
        // delivery is done. For AddToEndSingle the command simply stays queued for later attaches.
        viewCommands.afterApply(command);
    }

    /**
     * This method comes from ProgressView2 through TripDetailsView. Its command shares the tag
     * "progress" with hideProgress, so whichever of the two was called last is the only one left
     * queued.
     */
    @Override
    public final void showProgress() {
        ShowProgressCommand command = new ShowProgressCommand();
        // For example, showProgress then hideProgress with no view attached leaves just the hide
        // command, so a view attaching afterwards never receives the show.
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (TripDetailsView view : views) {
            view.showProgress();
        }
        viewCommands.afterApply(command);
    }

    /**
     * Only the latest selection is kept for replay. Calls with selection A and then B leave just B
     * queued, and a view attaching later sees B alone.
     */
    @Override
    public final void updateAnalytic(CompanyAnalyticSelection selection) {
        UpdateAnalyticCommand command = new UpdateAnalyticCommand(selection);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (TripDetailsView view : views) {
            view.updateAnalytic(selection);
        }
        viewCommands.afterApply(command);
    }

    /**
     * The list is stored by reference, so clearing or refilling it after this call changes what a
     * later replay delivers. An empty list is queued and forwarded like any other.
     */
    @Override
    public final void populateAnalytics(List<CompanyAnalytic> analytics) {
        PopulateAnalyticsCommand command = new PopulateAnalyticsCommand(analytics);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (TripDetailsView view : views) {
            view.populateAnalytics(analytics);
        }
        viewCommands.afterApply(command);
    }

    /**
     * This method takes the same filter type as bindRecyclerView and populatePassengerContainers.
     * Each of the three has its own command class, so they are queued and replaced independently
     * of one another.
     */
    @Override
    public final void bindTripDetails(CyroNorFilter filter) {
        BindTripDetailsCommand command = new BindTripDetailsCommand(filter);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (TripDetailsView view : views) {
            view.bindTripDetails(filter);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Calls with true and with false build the same command type, so calling true and then false
     * leaves one queued command carrying false.
     */
    @Override
    public final void showDatePicker(boolean visible) {
        ShowDatePickerCommand command = new ShowDatePickerCommand(visible);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (TripDetailsView view : views) {
            view.showDatePicker(visible);
        }
        viewCommands.afterApply(command);
    }

    /**
     * The three values are copied into final fields of the command. The long and the int are
     * primitives and a String is immutable, so the replayed values cannot change after this call.
     */
    @Override
    public final void populateCompany(long companyId, String companyName, int companyIndex) {
        PopulateCompanyCommand command = new PopulateCompanyCommand(companyId, companyName, companyIndex);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (TripDetailsView view : views) {
            view.populateCompany(companyId, companyName, companyIndex);
        }
        viewCommands.afterApply(command);
    }

    /**
     * When no view is attached, the early return skips afterApply and the one-shot command waits
     * in the queue. The first view to attach receives it, and the strategy then removes it, so
     * later attaches never see it again.
     */
    @Override
    public final void onCreated() {
        OnCreatedCommand command = new OnCreatedCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (TripDetailsView view : views) {
            view.onCreated();
        }
        // For this one-shot command, this call removes it from the queue. That removal is what
        // keeps onCreated from being repeated to views that attach afterwards.
        viewCommands.afterApply(command);
    }

    /**
     * The list of pre-approved trips is forwarded unchanged. Nothing here checks for an empty or
     * null list.
     */
    @Override
    public final void showPreapprovalFields(List<TripPreApproved> trips) {
        ShowPreapprovalFieldsCommand command = new ShowPreapprovalFieldsCommand(trips);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (TripDetailsView view : views) {
            view.showPreapprovalFields(trips);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Unlike showProgress, this command is one-shot and has its own tag. A show and a later hide
     * queued while no view is attached are both kept and replayed in call order to the next view.
     */
    @Override
    public final void showBookingProgress() {
        ShowBookingProgressCommand command = new ShowBookingProgressCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (TripDetailsView view : views) {
            view.showBookingProgress();
        }
        viewCommands.afterApply(command);
    }

    /**
     * Calling with dates a, b and then c, d leaves only the command holding c, d queued. The pair
     * is always replaced together, and nothing here checks that the start comes before the end.
     */
    @Override
    public final void populateTripDates(LocalDate startDate, LocalDate endDate) {
        PopulateTripDatesCommand command = new PopulateTripDatesCommand(startDate, endDate);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (TripDetailsView view : views) {
            view.populateTripDates(startDate, endDate);
        }
        viewCommands.afterApply(command);
    }

    /**
     * A replacement call discards the earlier command, so a view attaching later sees only the
     * most recent trip, not every trip passed before.
     */
    @Override
    public final void populatePreApprovedTrip(TripPreApproved trip) {
        PopulatePreApprovedTripCommand command = new PopulatePreApprovedTripCommand(trip);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (TripDetailsView view : views) {
            view.populatePreApprovedTrip(trip);
        }
        viewCommands.afterApply(command);
    }

    /**
     * A repeated call moves its command to the end of the queue, so the replay follows each
     * method's latest call. Calling A, then B, then A again replays B and then A.
     */
    @Override
    public final void populatePassengerContainers(CyroNorFilter filter) {
        PopulatePassengerContainersCommand command = new PopulatePassengerContainersCommand(filter);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (TripDetailsView view : views) {
            view.populatePassengerContainers(filter);
        }
        viewCommands.afterApply(command);
    }

    /**
     * The profile is held by reference until the next updateResponsiblePerson call replaces it.
     */
    @Override
    public final void updateResponsiblePerson(UserProfile profile) {
        UpdateResponsiblePersonCommand command = new UpdateResponsiblePersonCommand(profile);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (TripDetailsView view : views) {
            view.updateResponsiblePerson(profile);
        }
        viewCommands.afterApply(command);
    }

    /**
     * This command carries no data, yet under AddToEndSingle it stays queued after delivery. Every
     * view attaching later also gets enableTripFields, and repeated calls collapse to one queued
     * entry.
     */
    @Override
    public final void enableTripFields() {
        EnableTripFieldsCommand command = new EnableTripFieldsCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (TripDetailsView view : views) {
            view.enableTripFields();
        }
        viewCommands.afterApply(command);
    }

    /**
     * Like showBookingProgress, this command is one-shot. Once it is delivered to the attached
     * views, afterApply removes it from the queue.
     */
    @Override
    public final void hideBookingProgress() {
        HideBookingProgressCommand command = new HideBookingProgressCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (TripDetailsView view : views) {
            view.hideBookingProgress();
        }
        viewCommands.afterApply(command);
    }

    /**
     * Because it shares the "progress" tag, this call leaves the queue holding a hide rather than
     * nothing. A newly attached view is therefore told to hide explicitly.
     */
    @Override
    public final void hideProgress() {
        HideProgressCommand command = new HideProgressCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (TripDetailsView view : views) {
            view.hideProgress();
        }
        viewCommands.afterApply(command);
    }

    /**
     * Each inner command stores the call's arguments, and its apply repeats the same method on
     * whichever view it is given; the queue uses this when restoring a view that attaches.
     */
    public final class BindTripDetailsCommand extends ViewCommand<TripDetailsView> {
        public final CyroNorFilter filter;

        public BindTripDetailsCommand(CyroNorFilter filter) {
            // The tag string and strategy class passed to ViewCommand decide how the queue treats
            // this command. Here they match the method name and its AddToEndSingle annotation.
            super("bindTripDetails", AddToEndSingleStrategy.class);
            this.filter = filter;
        }

        @Override
        public final void apply(TripDetailsView view) {
            view.bindTripDetails(filter);
        }
    }

    public final class BindRecyclerViewCommand extends ViewCommand<TripDetailsView> {
        public final CyroNorFilter filter;

        public BindRecyclerViewCommand(CyroNorFilter filter) {
            super("bindRecyclerView", AddToEndSingleStrategy.class);
            this.filter = filter;
        }

        @Override
        public final void apply(TripDetailsView view) {
            view.bindRecyclerView(filter);
        }
    }

    public final class PopulatePassengerContainersCommand extends ViewCommand<TripDetailsView> {
        public final CyroNorFilter filter;

        public PopulatePassengerContainersCommand(CyroNorFilter filter) {
            super("populatePassengerContainers", AddToEndSingleStrategy.class);
            this.filter = filter;
        }

        @Override
        public final void apply(TripDetailsView view) {
            view.populatePassengerContainers(filter);
        }
    }

    public final class PopulateAnalyticsCommand extends ViewCommand<TripDetailsView> {
        public final List<CompanyAnalytic> analytics;

        public PopulateAnalyticsCommand(List<CompanyAnalytic> analytics) {
            super("populateAnalytics", AddToEndSingleStrategy.class);
            this.analytics = analytics;
        }

        @Override
        public final void apply(TripDetailsView view) {
            view.populateAnalytics(analytics);
        }
    }

    public final class UpdateAnalyticCommand extends ViewCommand<TripDetailsView> {
        public final CompanyAnalyticSelection selection;

        public UpdateAnalyticCommand(CompanyAnalyticSelection selection) {
            super("updateAnalytic", AddToEndSingleStrategy.class);
            this.selection = selection;
        }

        @Override
        public final void apply(TripDetailsView view) {
            view.updateAnalytic(selection);
        }
    }

    /**
     * The public final fields can be read from outside but are fixed once the command is built.
     */
    public final class PopulateCompanyCommand extends ViewCommand<TripDetailsView> {
        public final long companyId;
        public final String companyName;
        /**
         * The interface names this third int accountId. The value is passed through by position
         * either way.
         */
        public final int companyIndex;

        public PopulateCompanyCommand(long companyId, String companyName, int companyIndex) {
            super("populateCompany", AddToEndSingleStrategy.class);
            this.companyId = companyId;
            this.companyName = companyName;
            this.companyIndex = companyIndex;
        }

        @Override
        public final void apply(TripDetailsView view) {
            view.populateCompany(companyId, companyName, companyIndex);
        }
    }

    public final class UpdateResponsiblePersonCommand extends ViewCommand<TripDetailsView> {
        public final UserProfile profile;

        public UpdateResponsiblePersonCommand(UserProfile profile) {
            super("updateResponsiblePerson", AddToEndSingleStrategy.class);
            this.profile = profile;
        }

        @Override
        public final void apply(TripDetailsView view) {
            view.updateResponsiblePerson(profile);
        }
    }

    public final class EnableTripFieldsCommand extends ViewCommand<TripDetailsView> {
        @Override
        public final void apply(TripDetailsView view) {
            view.enableTripFields();
        }

        public EnableTripFieldsCommand() {
            super("enableTripFields", AddToEndSingleStrategy.class);
        }
    }

    public final class ShowPreapprovalFieldsCommand extends ViewCommand<TripDetailsView> {
        public final List<TripPreApproved> trips;

        public ShowPreapprovalFieldsCommand(List<TripPreApproved> trips) {
            super("showPreapprovalFields", AddToEndSingleStrategy.class);
            this.trips = trips;
        }

        @Override
        public final void apply(TripDetailsView view) {
            view.showPreapprovalFields(trips);
        }
    }

    public final class PopulatePreApprovedTripCommand extends ViewCommand<TripDetailsView> {
        public final TripPreApproved trip;

        public PopulatePreApprovedTripCommand(TripPreApproved trip) {
            super("populatePreApprovedTrip", AddToEndSingleStrategy.class);
            this.trip = trip;
        }

        @Override
        public final void apply(TripDetailsView view) {
            view.populatePreApprovedTrip(trip);
        }
    }

    public final class ShowDatePickerCommand extends ViewCommand<TripDetailsView> {
        public final boolean visible;

        public ShowDatePickerCommand(boolean visible) {
            super("showDatePicker", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public final void apply(TripDetailsView view) {
            view.showDatePicker(visible);
        }
    }

    /**
     * The start and end dates are stored as separate fields and passed back in the same order on
     * replay.
     */
    public final class PopulateTripDatesCommand extends ViewCommand<TripDetailsView> {
        public final LocalDate startDate;
        public final LocalDate endDate;

        public PopulateTripDatesCommand(LocalDate startDate, LocalDate endDate) {
            super("populateTripDates", AddToEndSingleStrategy.class);
            this.startDate = startDate;
            this.endDate = endDate;
        }

        @Override
        public final void apply(TripDetailsView view) {
            view.populateTripDates(startDate, endDate);
        }
    }

    public final class OnCreatedCommand extends ViewCommand<TripDetailsView> {
        @Override
        public final void apply(TripDetailsView view) {
            view.onCreated();
        }

        public OnCreatedCommand() {
            // OneExecutionStateStrategy makes the queue drop this command right after it is
            // applied, matching the OneExecution annotation on the interface.
            super("onCreated", OneExecutionStateStrategy.class);
        }
    }

    public final class ShowBookingProgressCommand extends ViewCommand<TripDetailsView> {
        @Override
        public final void apply(TripDetailsView view) {
            view.showBookingProgress();
        }

        public ShowBookingProgressCommand() {
            super("showBookingProgress", OneExecutionStateStrategy.class);
        }
    }

    public final class HideBookingProgressCommand extends ViewCommand<TripDetailsView> {
        @Override
        public final void apply(TripDetailsView view) {
            view.hideBookingProgress();
        }

        public HideBookingProgressCommand() {
            super("hideBookingProgress", OneExecutionStateStrategy.class);
        }
    }

    public final class ShowProgressCommand extends ViewCommand<TripDetailsView> {
        @Override
        public final void apply(TripDetailsView view) {
            view.showProgress();
        }

        public ShowProgressCommand() {
            // The tag "progress" links this command to HideProgressCommand.
            // AddToEndSingleTagStrategy removes any queued command with an equal tag before
            // appending, whatever its class.
            super("progress", AddToEndSingleTagStrategy.class);
        }
    }

    public final class HideProgressCommand extends ViewCommand<TripDetailsView> {
        @Override
        public final void apply(TripDetailsView view) {
            view.hideProgress();
        }

        public HideProgressCommand() {
            // The tag matches ShowProgressCommand's. If either string differed, a stale show and a
            // later hide would both stay queued and replay one after the other.
            super("progress", AddToEndSingleTagStrategy.class);
        }
    }
}
