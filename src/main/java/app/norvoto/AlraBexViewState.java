/*
 * Records each presenter call to AlraBexView as a command object and forwards it to the views
 * attached at that moment. Every public method follows one sequence: build a command holding the
 * arguments, let viewCommands apply the command's strategy, return early when no view is attached,
 * otherwise call every attached view and then report the command as applied. The command classes
 * exist so that the queue can later replay a call through apply. The showProgress and hideProgress
 * commands share the tag "progress" and so replace each other. Every other command replaces only
 * earlier commands of its own kind.
 */
package app.norvoto;

import java.time.LocalDate;
import java.time.LocalTime;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.cybenia.app.domain.model.UserProfile;
import ru.cybenia.app.domain.model.analytics.CompanyAnalytic;
import ru.cybenia.app.domain.model.analytics.CompanyAnalyticSelection;
import ru.cybenia.app.domain.model.params.AlraBexTicketFilter;
import ru.cybenia.app.domain.model.service.Passenger;
import ru.cybenia.app.domain.model.allevo.TripPreApproved;
import ru.cybenia.app.domain.model.variant.alrabex.AlraBexVariant;

/**
 * Stands between the presenter and AlraBexView. Each call is recorded in viewCommands first and
 * then forwarded to every attached view, so a view that attaches later is replayed the recorded
 * commands in queue order.
 */
@SuppressWarnings("ALL")
public final class AlraBexViewState extends MvpViewState<AlraBexView> implements AlraBexView {
    /**
     * Inherited from ProgressView2; its command uses the shared "progress" tag with
     * AddToEndSingleTagStrategy, so it evicts any queued HideProgressCommand, and the reverse also
     * holds.
     */
    @Override
    public void showProgress() {
        ShowProgressCommand command = new ShowProgressCommand();
        // Queuing happens before the attached-view check, so the call is stored even when no view
        // is present and is replayed on the next attach.
        viewCommands.beforeApply(command);

        // With no views attached the method stops here and skips afterApply, leaving the command
        // in the queue exactly as beforeApply placed it.
        if (hasNotView()) return;

        for (AlraBexView view : views) {
            view.showProgress();
        }

        // afterApply runs only after every attached view has received the call; strategies that
        // drop delivered commands do so at this point.
        viewCommands.afterApply(command);
    }

    /**
     * Captures populateTime's argument so the queue can replay the call; under
     * AddToEndSingleStrategy a newer PopulateTimeCommand evicts the queued one.
     */
    public final class PopulateTimeCommand extends ViewCommand<AlraBexView> {
        public final LocalTime time;

        public PopulateTimeCommand(LocalTime time) {
            // The first argument is the command's tag, and the second picks the strategy that
            // viewCommands applies to this command.
            super("populateTime", AddToEndSingleStrategy.class);
            this.time = time;
        }

        @Override
        public void apply(AlraBexView mvpView) {
            mvpView.populateTime(this.time);
        }
    }

    @Override
    public void populateTime(LocalTime time) {
        // Follows the same record-then-forward sequence as showProgress, so a view that attaches
        // later receives only the latest time.
        PopulateTimeCommand command = new PopulateTimeCommand(time);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (AlraBexView view : views) {
            view.populateTime(time);
        }

        viewCommands.afterApply(command);
    }

    public final class PopulateParametersCommand extends ViewCommand<AlraBexView> {
        /**
         * Holds the filter object that was passed in, not a copy, so changes made to it after this
         * call show up when the command is replayed.
         */
        public final AlraBexTicketFilter filter;

        public PopulateParametersCommand(AlraBexTicketFilter filter) {
            super("populateParameters", AddToEndSingleStrategy.class);
            this.filter = filter;
        }

        @Override
        public void apply(AlraBexView mvpView) {
            mvpView.populateParameters(this.filter);
        }
    }

    @Override
    public void populateParameters(AlraBexTicketFilter filter) {
        PopulateParametersCommand command = new PopulateParametersCommand(filter);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (AlraBexView view : views) {
            view.populateParameters(filter);
        }

        viewCommands.afterApply(command);
    }

    public final class UpdateAnalyticCommand extends ViewCommand<AlraBexView> {
        /**
         * The field is named selection while the interface parameter is named analytics; only the
         * position of the argument matters for the forwarded call.
         */
        public final CompanyAnalyticSelection selection;

        public UpdateAnalyticCommand(CompanyAnalyticSelection selection) {
            super("updateAnalytic", AddToEndSingleStrategy.class);
            this.selection = selection;
        }

        @Override
        public void apply(AlraBexView mvpView) {
            mvpView.updateAnalytic(this.selection);
        }
    }

    @Override
    public void updateAnalytic(CompanyAnalyticSelection selection) {
        UpdateAnalyticCommand command = new UpdateAnalyticCommand(selection);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (AlraBexView view : views) {
            view.updateAnalytic(selection);
        }

        viewCommands.afterApply(command);
    }

    public final class PopulateAnalyticsCommand extends ViewCommand<AlraBexView> {
        /**
         * The list reference is stored directly, so a list that is mutated after the call is
         * replayed in its mutated form.
         */
        public final List<CompanyAnalytic> analytics;

        public PopulateAnalyticsCommand(List<CompanyAnalytic> analytics) {
            super("populateAnalytics", AddToEndSingleStrategy.class);
            this.analytics = analytics;
        }

        @Override
        public void apply(AlraBexView mvpView) {
            mvpView.populateAnalytics(this.analytics);
        }
    }

    @Override
    public void populateAnalytics(List<CompanyAnalytic> analytics) {
        PopulateAnalyticsCommand command = new PopulateAnalyticsCommand(analytics);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (AlraBexView view : views) {
            view.populateAnalytics(analytics);
        }

        viewCommands.afterApply(command);
    }

    public final class ShowDatePickerCommand extends ViewCommand<AlraBexView> {
        /**
         * Only the latest visibility survives: showDatePicker(true) followed by
         * showDatePicker(false) leaves one command with visible false, so a newly attached view
         * replays the picker as hidden.
         */
        public final boolean visible;

        public ShowDatePickerCommand(boolean visible) {
            super("showDatePicker", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(AlraBexView mvpView) {
            mvpView.showDatePicker(this.visible);
        }
    }

    @Override
    public void showDatePicker(boolean visible) {
        ShowDatePickerCommand command = new ShowDatePickerCommand(visible);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (AlraBexView view : views) {
            view.showDatePicker(visible);
        }

        viewCommands.afterApply(command);
    }

    /**
     * All three values travel in one command. A second populateCompany replaces the first as a
     * whole, so a replay never pairs the id from one call with the name or index from another.
     */
    public final class PopulateCompanyCommand extends ViewCommand<AlraBexView> {
        public final long companyId;
        public final String companyName;
        public final int companyIndex;

        public PopulateCompanyCommand(long companyId, String companyName, int companyIndex) {
            super("populateCompany", AddToEndSingleStrategy.class);
            this.companyId = companyId;
            this.companyName = companyName;
            this.companyIndex = companyIndex;
        }

        @Override
        public void apply(AlraBexView mvpView) {
            mvpView.populateCompany(this.companyId, this.companyName, this.companyIndex);
        }
    }

    @Override
    public void populateCompany(long companyId, String companyName, int companyIndex) {
        PopulateCompanyCommand command = new PopulateCompanyCommand(companyId, companyName, companyIndex);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (AlraBexView view : views) {
            view.populateCompany(companyId, companyName, companyIndex);
        }

        viewCommands.afterApply(command);
    }

    public final class OnCreatedCommand extends ViewCommand<AlraBexView> {
        public OnCreatedCommand() {
            // OneExecutionStateStrategy keeps the command queued until it has been applied and
            // removes it in afterApply, so a view that attaches after delivery does not receive
            // onCreated again.
            super("onCreated", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AlraBexView mvpView) {
            mvpView.onCreated();
        }
    }

    @Override
    public void onCreated() {
        OnCreatedCommand command = new OnCreatedCommand();
        viewCommands.beforeApply(command);

        // If no view is attached, this return skips afterApply; the command stays queued and runs
        // when a view first attaches.
        if (hasNotView()) return;

        for (AlraBexView view : views) {
            view.onCreated();
        }

        viewCommands.afterApply(command);
    }

    public final class ShowPreapprovalFieldsCommand extends ViewCommand<AlraBexView> {
        /**
         * The list of pre-approved trips is kept by reference, like the other list commands, and
         * is replayed as it stands at attach time.
         */
        public final List<TripPreApproved> trips;

        public ShowPreapprovalFieldsCommand(List<TripPreApproved> trips) {
            super("showPreapprovalFields", AddToEndSingleStrategy.class);
            this.trips = trips;
        }

        @Override
        public void apply(AlraBexView mvpView) {
            mvpView.showPreapprovalFields(this.trips);
        }
    }

    @Override
    public void showPreapprovalFields(List<TripPreApproved> trips) {
        ShowPreapprovalFieldsCommand command = new ShowPreapprovalFieldsCommand(trips);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (AlraBexView view : views) {
            view.showPreapprovalFields(trips);
        }

        viewCommands.afterApply(command);
    }

    /**
     * ShowBookingProgressCommand and HideBookingProgressCommand are distinct classes under
     * AddToEndSingleStrategy, so both can be queued at once. For example, show, then hide, then
     * show leaves the queue as hide followed by show, so a replay ends with the booking progress
     * shown.
     */
    public final class ShowBookingProgressCommand extends ViewCommand<AlraBexView> {
        public ShowBookingProgressCommand() {
            super("showBookingProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AlraBexView mvpView) {
            mvpView.showBookingProgress();
        }
    }

    @Override
    public void showBookingProgress() {
        ShowBookingProgressCommand command = new ShowBookingProgressCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (AlraBexView view : views) {
            view.showBookingProgress();
        }

        viewCommands.afterApply(command);
    }

    public final class PopulateTripDatesCommand extends ViewCommand<AlraBexView> {
        /**
         * Start and end dates are stored as one pair, so the newest call replaces both values
         * together.
         */
        public final LocalDate startDate;
        public final LocalDate endDate;

        public PopulateTripDatesCommand(LocalDate startDate, LocalDate endDate) {
            super("populateTripDates", AddToEndSingleStrategy.class);
            this.startDate = startDate;
            this.endDate = endDate;
        }

        @Override
        public void apply(AlraBexView mvpView) {
            mvpView.populateTripDates(this.startDate, this.endDate);
        }
    }

    @Override
    public void populateTripDates(LocalDate startDate, LocalDate endDate) {
        PopulateTripDatesCommand command = new PopulateTripDatesCommand(startDate, endDate);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (AlraBexView view : views) {
            view.populateTripDates(startDate, endDate);
        }

        viewCommands.afterApply(command);
    }

    public final class PopulatePreApprovedTripCommand extends ViewCommand<AlraBexView> {
        /**
         * A newer populatePreApprovedTrip evicts the queued one, so a replay fills in only the
         * most recent trip.
         */
        public final TripPreApproved trip;

        public PopulatePreApprovedTripCommand(TripPreApproved trip) {
            super("populatePreApprovedTrip", AddToEndSingleStrategy.class);
            this.trip = trip;
        }

        @Override
        public void apply(AlraBexView mvpView) {
            mvpView.populatePreApprovedTrip(this.trip);
        }
    }

    @Override
    public void populatePreApprovedTrip(TripPreApproved trip) {
        PopulatePreApprovedTripCommand command = new PopulatePreApprovedTripCommand(trip);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (AlraBexView view : views) {
            view.populatePreApprovedTrip(trip);
        }

        viewCommands.afterApply(command);
    }

    public final class UpdateResponsiblePersonCommand extends ViewCommand<AlraBexView> {
        /**
         * The profile reference is kept as given and delivered unchanged on replay.
         */
        public final UserProfile profile;

        public UpdateResponsiblePersonCommand(UserProfile profile) {
            super("updateResponsiblePerson", AddToEndSingleStrategy.class);
            this.profile = profile;
        }

        @Override
        public void apply(AlraBexView mvpView) {
            mvpView.updateResponsiblePerson(this.profile);
        }
    }

    @Override
    public void updateResponsiblePerson(UserProfile profile) {
        UpdateResponsiblePersonCommand command = new UpdateResponsiblePersonCommand(profile);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (AlraBexView view : views) {
            view.updateResponsiblePerson(profile);
        }

        viewCommands.afterApply(command);
    }

    public final class EnableTripFieldsCommand extends ViewCommand<AlraBexView> {
        /**
         * Takes no arguments, so repeated calls collapse to a single queued entry; the number of
         * calls made is not preserved.
         */
        public EnableTripFieldsCommand() {
            super("enableTripFields", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AlraBexView mvpView) {
            mvpView.enableTripFields();
        }
    }

    @Override
    public void enableTripFields() {
        EnableTripFieldsCommand command = new EnableTripFieldsCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (AlraBexView view : views) {
            view.enableTripFields();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Pairs with ShowBookingProgressCommand; because the two do not evict each other, relative
     * queue position rather than presence decides the replayed state.
     */
    public final class HideBookingProgressCommand extends ViewCommand<AlraBexView> {
        public HideBookingProgressCommand() {
            super("hideBookingProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AlraBexView mvpView) {
            mvpView.hideBookingProgress();
        }
    }

    @Override
    public void hideBookingProgress() {
        HideBookingProgressCommand command = new HideBookingProgressCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (AlraBexView view : views) {
            view.hideBookingProgress();
        }

        viewCommands.afterApply(command);
    }

    public final class PopulateVariantCommand extends ViewCommand<AlraBexView> {
        /**
         * The variant object is held by reference and replayed as it stands when a view attaches.
         */
        public final AlraBexVariant variant;

        public PopulateVariantCommand(AlraBexVariant variant) {
            super("populateVariant", AddToEndSingleStrategy.class);
            this.variant = variant;
        }

        @Override
        public void apply(AlraBexView mvpView) {
            mvpView.populateVariant(this.variant);
        }
    }

    @Override
    public void populateVariant(AlraBexVariant variant) {
        PopulateVariantCommand command = new PopulateVariantCommand(variant);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (AlraBexView view : views) {
            view.populateVariant(variant);
        }

        viewCommands.afterApply(command);
    }

    public final class HideProgressCommand extends ViewCommand<AlraBexView> {
        public HideProgressCommand() {
            // Shares the tag "progress" with ShowProgressCommand; AddToEndSingleTagStrategy
            // removes any queued command with that tag. After showProgress then hideProgress, only
            // this command remains, so a newly attached view never shows the progress indicator.
            super("progress", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(AlraBexView mvpView) {
            mvpView.hideProgress();
        }
    }

    /**
     * Applies the same record-then-forward sequence as the other methods, under the shared
     * progress tag.
     */
    @Override
    public void hideProgress() {
        HideProgressCommand command = new HideProgressCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (AlraBexView view : views) {
            view.hideProgress();
        }

        viewCommands.afterApply(command);
    }

    public final class PopulatePassengerContainersCommand extends ViewCommand<AlraBexView> {
        /**
         * The passenger list is stored as passed, so a replayed populatePassengerContainers sees
         * any later changes made to that list.
         */
        public final List<Passenger> passengers;

        public PopulatePassengerContainersCommand(List<Passenger> passengers) {
            super("populatePassengerContainers", AddToEndSingleStrategy.class);
            this.passengers = passengers;
        }

        @Override
        public void apply(AlraBexView mvpView) {
            mvpView.populatePassengerContainers(this.passengers);
        }
    }

    @Override
    public void populatePassengerContainers(List<Passenger> passengers) {
        PopulatePassengerContainersCommand command = new PopulatePassengerContainersCommand(passengers);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (AlraBexView view : views) {
            view.populatePassengerContainers(passengers);
        }

        viewCommands.afterApply(command);
    }

    public final class ShowProgressCommand extends ViewCommand<AlraBexView> {
        public ShowProgressCommand() {
            // The shared tag "progress" is what makes show and hide progress mutually exclusive in
            // the queue; giving either one a different tag would let both be replayed.
            super("progress", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(AlraBexView mvpView) {
            mvpView.showProgress();
        }
    }
}
