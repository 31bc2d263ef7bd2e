/*
 * Implements BusView by turning every call into a Moxy ViewCommand, letting the command queue
 * apply that command's strategy, and then forwarding the call to each attached view. Each public
 * method follows the same three steps: beforeApply places the command in the queue, the loop calls
 * the same method on every view in views, and afterApply lets the strategy clean up. When no view
 * is attached the method returns after beforeApply, so the queued command is what a view receives
 * when it attaches. The nested command classes carry each call's arguments and replay them through
 * apply.
 */
package bus;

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
import ru.cybenia.app.domain.model.service.Passenger;
import ru.cybenia.app.domain.model.allevo.TripPreApproved;
import ru.cybenia.app.domain.model.variant.BusVariant;
import ru.cybenia.app.domain.model.variant.bus.BusFacility;
import ru.cybenia.app.domain.model.variant.bus.BusPlaces;

// Records each view call as a command so it can be replayed to views attached later.
public final class BusViewState extends MvpViewState<BusView> implements BusView {

    @Override
    public void close() {

        // The close command uses OneExecutionStateStrategy: beforeApply appends it to the queue
        // and afterApply takes it out again once delivered.
        BusViewState.CloseCommand closeCommand = new BusViewState.CloseCommand();
        viewCommands.beforeApply(closeCommand);

        // With no view attached the method stops before afterApply, so a one-shot command such as
        // this one waits in the queue and is applied to the next view that attaches;
        // AddToEndSingle commands simply stay queued as the newest state.
        if (hasNotView()) {
            return;
        }

        for (BusView busView : views) {
            busView.close();
        }

        // Called only after every view has run close, so the command leaves the queue after it was
        // delivered, not before.
        viewCommands.afterApply(closeCommand);
    }

    @Override
    public void showProgress() {

        BusViewState.ShowProgressCommand showProgressCommand
                = new BusViewState.ShowProgressCommand();
        // ShowProgressCommand and HideProgressCommand share the tag progress under
        // AddToEndSingleTagStrategy, so this step first removes whichever of them is queued; for
        // example show, hide, show leaves just one ShowProgressCommand at the end.
        viewCommands.beforeApply(showProgressCommand);

        if (hasNotView()) {
            return;
        }

        for (BusView busView : views) {
            busView.showProgress();
        }

        viewCommands.afterApply(showProgressCommand);
    }

    @Override
    public void hideProgress() {

        BusViewState.HideProgressCommand hideProgressCommand
                = new BusViewState.HideProgressCommand();
        // Through the shared tag this replaces a queued ShowProgressCommand, so a view attached
        // after hiding is replayed hideProgress alone.
        viewCommands.beforeApply(hideProgressCommand);

        if (hasNotView()) {
            return;
        }

        for (BusView busView : views) {
            busView.hideProgress();
        }

        viewCommands.afterApply(hideProgressCommand);
    }

    @Override
    public void populateVariant(BusVariant busVariant) {

        BusViewState.PopulateVariantCommand populateVariantCommand
                = new BusViewState.PopulateVariantCommand(busVariant);
        // AddToEndSingleStrategy removes any earlier PopulateVariantCommand before appending this
        // one, so only the newest variant is replayed and it moves to the end of the queue.
        viewCommands.beforeApply(populateVariantCommand);

        if (hasNotView()) {
            return;
        }

        for (BusView busView : views) {
            busView.populateVariant(busVariant);
        }

        viewCommands.afterApply(populateVariantCommand);
    }

    @Override
    public void populateCompany(long companyId, String companyName, int buses) {

        // The interface names these values id, name and quantity; the command keeps all three
        // together, so a second call replaces the first as a whole rather than field by field.
        BusViewState.PopulateCompanyCommand populateCompanyCommand
                = new BusViewState.PopulateCompanyCommand(companyId, companyName, buses);
        viewCommands.beforeApply(populateCompanyCommand);

        if (hasNotView()) {
            return;
        }

        for (BusView busView : views) {
            busView.populateCompany(companyId, companyName, buses);
        }

        viewCommands.afterApply(populateCompanyCommand);
    }

    @Override
    public void populateAnalytics(List<CompanyAnalytic> analytics) {

        // The command stores the list reference as given, so a replay passes the same list object
        // that this call received.
        BusViewState.PopulateAnalyticsCommand populateAnalyticsCommand
                = new BusViewState.PopulateAnalyticsCommand(analytics);
        viewCommands.beforeApply(populateAnalyticsCommand);

        if (hasNotView()) {
            return;
        }

        for (BusView busView : views) {
            busView.populateAnalytics(analytics);
        }

        viewCommands.afterApply(populateAnalyticsCommand);
    }

    @Override
    public void updateAnalytic(CompanyAnalyticSelection analyticSelection) {

        // Order against PopulateAnalyticsCommand follows call order because each class is replaced
        // only by itself: populateAnalytics, updateAnalytic, populateAnalytics leaves the queue as
        // selection then list, so a replay applies the selection before the list.
        BusViewState.UpdateAnalyticCommand updateAnalyticCommand
                = new BusViewState.UpdateAnalyticCommand(analyticSelection);
        viewCommands.beforeApply(updateAnalyticCommand);

        if (hasNotView()) {
            return;
        }

        for (BusView busView : views) {
            busView.updateAnalytic(analyticSelection);
        }

        viewCommands.afterApply(updateAnalyticCommand);
    }

    @Override
    public void showSchemeProgress() {

        // Show and hide scheme progress are different classes with no shared tag, so each replaces
        // only its own earlier copy; since that copy is re-appended, the later call still ends
        // last, e.g. show, hide, show replays as hide then show.
        ShowSchemeProgressCommand showSchemeProgressCommand
                = new ShowSchemeProgressCommand();
        viewCommands.beforeApply(showSchemeProgressCommand);

        if (hasNotView()) {
            return;
        }

        for (BusView busView : views) {
            busView.showSchemeProgress();
        }

        viewCommands.afterApply(showSchemeProgressCommand);
    }

    @Override
    public void populateBusSeats(BusPlaces busPlaces) {

        BusViewState.PopulateBusSeatsCommand populateBusSeatsCommand
                = new BusViewState.PopulateBusSeatsCommand(busPlaces);
        // Only the newest seat layout stays queued; an earlier PopulateBusSeatsCommand is removed
        // first.
        viewCommands.beforeApply(populateBusSeatsCommand);

        if (hasNotView()) {
            return;
        }

        for (BusView busView : views) {
            busView.populateBusSeats(busPlaces);
        }

        viewCommands.afterApply(populateBusSeatsCommand);
    }

    @Override
    public void showDatePicker(boolean showDatePicker) {

        BusViewState.ShowDatePickerCommand showDatePickerCommand
                = new BusViewState.ShowDatePickerCommand(showDatePicker);
        // The boolean travels in the command, so a replay restores the last value passed, true or
        // false, not merely that the call happened.
        viewCommands.beforeApply(showDatePickerCommand);

        if (hasNotView()) {
            return;
        }

        for (BusView busView : views) {
            busView.showDatePicker(showDatePicker);
        }

        viewCommands.afterApply(showDatePickerCommand);
    }

    @Override
    public void populateTripDates(LocalDate startDate, LocalDate endDate) {

        BusViewState.PopulateTripDatesCommand populateTripDatesCommand
                = new BusViewState.PopulateTripDatesCommand(startDate, endDate);
        // Start and end dates are kept in one command and replayed together in the same order, so
        // they are never restored from two different calls.
        viewCommands.beforeApply(populateTripDatesCommand);

        if (hasNotView()) {
            return;
        }

        for (BusView busView : views) {
            busView.populateTripDates(startDate, endDate);
        }

        viewCommands.afterApply(populateTripDatesCommand);
    }

    @Override
    public void populateFacilities(List<? extends BusFacility> facilities) {

        BusViewState.PopulateFacilitiesCommand populateFacilitiesCommand
                = new BusViewState.PopulateFacilitiesCommand(facilities);
        // The command's field keeps the same wildcard type as this parameter, so apply can pass it
        // back without a cast.
        viewCommands.beforeApply(populateFacilitiesCommand);

        if (hasNotView()) {
            return;
        }

        for (BusView busView : views) {
            busView.populateFacilities(facilities);
        }

        viewCommands.afterApply(populateFacilitiesCommand);
    }

    @Override
    public void showFacilitiesProgress() {

        ShowFacilitiesProgressCommand showFacilitiesProgressCommand
                = new ShowFacilitiesProgressCommand();
        // Like scheme progress, show and hide facilities progress replace only their own class, so
        // both can be queued at once and the later call is replayed last.
        viewCommands.beforeApply(showFacilitiesProgressCommand);

        if (hasNotView()) {
            return;
        }

        for (BusView busView : views) {
            busView.showFacilitiesProgress();
        }

        viewCommands.afterApply(showFacilitiesProgressCommand);
    }

    @Override
    public void hideFacilitiesProgress() {

        hideFacilitiesProgressCommand hideFacilitiesProgressCommand
                = new hideFacilitiesProgressCommand();
        // Replaces only an earlier hideFacilitiesProgressCommand; a queued
        // ShowFacilitiesProgressCommand stays and is replayed before this one if it was called
        // first.
        viewCommands.beforeApply(hideFacilitiesProgressCommand);

        if (hasNotView()) {
            return;
        }

        for (BusView busView : views) {
            busView.hideFacilitiesProgress();
        }

        viewCommands.afterApply(hideFacilitiesProgressCommand);
    }

    @Override
    public void hideSchemeProgress() {

        BusViewState.hideSchemeProgressCommand hideSchemeProgressCommand
                = new BusViewState.hideSchemeProgressCommand();
        // Same pairing as facilities progress: with show then hide queued, a replay runs
        // showSchemeProgress and then hideSchemeProgress, ending hidden.
        viewCommands.beforeApply(hideSchemeProgressCommand);

        if (hasNotView()) {
            return;
        }

        for (BusView busView : views) {
            busView.hideSchemeProgress();
        }

        viewCommands.afterApply(hideSchemeProgressCommand);
    }

    @Override
    public void enableTripFields() {

        BusViewState.EnableTripFieldsCommand enableTripFieldsCommand
                = new BusViewState.EnableTripFieldsCommand();
        // With no arguments, repeated calls change nothing but the queue position of the single
        // EnableTripFieldsCommand, which moves to the end.
        viewCommands.beforeApply(enableTripFieldsCommand);

        if (hasNotView()) {
            return;
        }

        for (BusView busView : views) {
            busView.enableTripFields();
        }

        viewCommands.afterApply(enableTripFieldsCommand);
    }

    @Override
    public void populatePassengerContainers(List<Passenger> passengers) {

        PopulatePassengerContainersCommand populatePassengerContainersCommand
                = new PopulatePassengerContainersCommand(passengers);
        // The passenger list replaces any earlier one in the queue; the interface calls this list
        // passengerContainers.
        viewCommands.beforeApply(populatePassengerContainersCommand);

        if (hasNotView()) {
            return;
        }

        for (BusView busView : views) {
            busView.populatePassengerContainers(passengers);
        }

        viewCommands.afterApply(populatePassengerContainersCommand);
    }

    @Override
    public void populatePreApprovedTrip(TripPreApproved preApprovedTrip) {

        PopulatePreApprovedTripCommand populatePreApprovedTripCommand
                = new PopulatePreApprovedTripCommand(preApprovedTrip);
        // Independent of ShowPreapprovalFieldsCommand: the single trip and the list of trips are
        // queued under different classes, so both can be replayed.
        viewCommands.beforeApply(populatePreApprovedTripCommand);

        if (hasNotView()) {
            return;
        }

        for (BusView busView : views) {
            busView.populatePreApprovedTrip(preApprovedTrip);
        }

        viewCommands.afterApply(populatePreApprovedTripCommand);
    }

    @Override
    public void updateResponsiblePerson(UserProfile userProfile) {

        UpdateResponsiblePersonCommand updateResponsiblePersonCommand
                = new UpdateResponsiblePersonCommand(userProfile);
        // Only the latest profile is kept for replay.
        viewCommands.beforeApply(updateResponsiblePersonCommand);

        if (hasNotView()) {
            return;
        }

        for (BusView busView : views) {
            busView.updateResponsiblePerson(userProfile);
        }

        viewCommands.afterApply(updateResponsiblePersonCommand);
    }

    @Override
    public void showPreapprovalFields(List<TripPreApproved> preApprovedTrips) {

        ShowPreapprovalFieldsCommand showPreapprovalFieldsCommand
                = new ShowPreapprovalFieldsCommand(preApprovedTrips);
        // A later call with a new list replaces the queued one, so a replay shows the fields for
        // the most recent list only.
        viewCommands.beforeApply(showPreapprovalFieldsCommand);

        if (hasNotView()) {
            return;
        }

        for (BusView busView : views) {
            busView.showPreapprovalFields(preApprovedTrips);
        }

        viewCommands.afterApply(showPreapprovalFieldsCommand);
    }

    @Override
    public void onCreated() {

        OnCreatedCommand onCreatedCommand = new OnCreatedCommand();
        // One-shot like close: a call made while no view is attached waits in the queue, is
        // applied to the next view that attaches and is then dropped, so it is not repeated on
        // later attachments.
        viewCommands.beforeApply(onCreatedCommand);

        if (hasNotView()) {
            return;
        }

        for (BusView busView : views) {
            busView.onCreated();
        }

        viewCommands.afterApply(onCreatedCommand);
    }

    @Override
    public void showBookingProgress() {

        ShowBookingProgressCommand showBookingProgressCommand
                = new ShowBookingProgressCommand();
        // This command's strategy removes only an earlier ShowBookingProgressCommand, and its tag
        // is its own method name, so the progress tag used by hideProgress does not reach it.
        viewCommands.beforeApply(showBookingProgressCommand);

        if (hasNotView()) {
            return;
        }

        for (BusView busView : views) {
            busView.showBookingProgress();
        }

        viewCommands.afterApply(showBookingProgressCommand);
    }

    /**
     * Each command class passes ViewCommand a tag and a strategy class, keeps the call's arguments
     * in public final fields and replays them in apply on one view at a time.
     */
    public final class PopulateVariantCommand extends ViewCommand<BusView> {

        /**
         * Set once in the constructor and read in apply, so the replayed value is the one given to
         * populateVariant.
         */
        public final BusVariant variant;

        public PopulateVariantCommand(BusVariant variant) {
            super("populateVariant", AddToEndSingleStrategy.class);
            this.variant = variant;
        }

        @Override
        public void apply(BusView busView) {
            busView.populateVariant(this.variant);
        }
    }

    /**
     * Without fields, so every queued instance is alike and only its position in the queue
     * matters.
     */
    public final class ShowSchemeProgressCommand extends ViewCommand<BusView> {

        public ShowSchemeProgressCommand() {
            super("showSchemeProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(BusView busView) {
            busView.showSchemeProgress();
        }
    }

    public final class PopulateBusSeatsCommand extends ViewCommand<BusView> {

        public final BusPlaces places;

        public PopulateBusSeatsCommand(BusPlaces places) {
            // The tag is the method name; AddToEndSingleStrategy matches by command class, not by
            // this tag.
            super("populateBusSeats", AddToEndSingleStrategy.class);
            this.places = places;
        }

        @Override
        public void apply(BusView busView) {
            busView.populateBusSeats(this.places);
        }
    }

    public final class ShowFacilitiesProgressCommand extends ViewCommand<BusView> {

        public ShowFacilitiesProgressCommand() {
            super("showFacilitiesProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(BusView busView) {
            busView.showFacilitiesProgress();
        }
    }

    public final class hideFacilitiesProgressCommand extends ViewCommand<BusView> {

        public hideFacilitiesProgressCommand() {
            super("hideFacilitiesProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(BusView busView) {
            busView.hideFacilitiesProgress();
        }
    }

    public final class PopulateFacilitiesCommand extends ViewCommand<BusView> {

        /**
         * Held by reference, as passed to populateFacilities.
         */
        public final List<? extends BusFacility> facilities;

        public PopulateFacilitiesCommand(List<? extends BusFacility> facilities) {
            super("populateFacilities", AddToEndSingleStrategy.class);
            this.facilities = facilities;
        }

        @Override
        public void apply(BusView busView) {
            busView.populateFacilities(this.facilities);
        }
    }

    public final class ShowDatePickerCommand extends ViewCommand<BusView> {

        /**
         * Primitive, so the stored value cannot be null and is replayed exactly as passed.
         */
        public final boolean showDatePicker;

        public ShowDatePickerCommand(boolean showDatePicker) {
            super("showDatePicker", AddToEndSingleStrategy.class);
            this.showDatePicker = showDatePicker;
        }

        @Override
        public void apply(BusView busView) {
            busView.showDatePicker(this.showDatePicker);
        }
    }

    public final class PopulateCompanyCommand extends ViewCommand<BusView> {

        public final long companyId;
        public final String companyName;
        /**
         * Named quantity in BusView and replayed as the third argument.
         */
        public final int buses;

        public PopulateCompanyCommand(long companyId, String companyName, int buses) {
            super("populateCompany", AddToEndSingleStrategy.class);
            this.companyId = companyId;
            this.companyName = companyName;
            this.buses = buses;
        }

        @Override
        public void apply(BusView busView) {
            busView.populateCompany(this.companyId, this.companyName, this.buses);
        }
    }

    public final class PopulateTripDatesCommand extends ViewCommand<BusView> {

        /**
         * Either date is stored and replayed without any check here, null included.
         */
        public final LocalDate startDate;
        public final LocalDate endDate;

        public PopulateTripDatesCommand(LocalDate startDate, LocalDate endDate) {
            super("populateTripDates", AddToEndSingleStrategy.class);
            this.startDate = startDate;
            this.endDate = endDate;
        }

        @Override
        public void apply(BusView busView) {
            busView.populateTripDates(this.startDate, this.endDate);
        }
    }

    public final class PopulateAnalyticsCommand extends ViewCommand<BusView> {

        public final List<CompanyAnalytic> analytics;

        public PopulateAnalyticsCommand(List<CompanyAnalytic> analytics) {
            super("populateAnalytics", AddToEndSingleStrategy.class);
            this.analytics = analytics;
        }

        @Override
        public void apply(BusView busView) {
            busView.populateAnalytics(this.analytics);
        }
    }

    public final class UpdateAnalyticCommand extends ViewCommand<BusView> {

        public final CompanyAnalyticSelection analyticSelection;

        public UpdateAnalyticCommand(CompanyAnalyticSelection analyticSelection) {
            super("updateAnalytic", AddToEndSingleStrategy.class);
            this.analyticSelection = analyticSelection;
        }

        @Override
        public void apply(BusView busView) {
            busView.updateAnalytic(this.analyticSelection);
        }
    }

    public final class ShowPreapprovalFieldsCommand extends ViewCommand<BusView> {

        public final List<TripPreApproved> preApprovedTrips;

        public ShowPreapprovalFieldsCommand(List<TripPreApproved> preApprovedTrips) {
            super("showPreapprovalFields", AddToEndSingleStrategy.class);
            this.preApprovedTrips = preApprovedTrips;
        }

        @Override
        public void apply(BusView busView) {
            busView.showPreapprovalFields(this.preApprovedTrips);
        }
    }

    public final class PopulatePreApprovedTripCommand extends ViewCommand<BusView> {

        public final TripPreApproved preApprovedTrip;

        public PopulatePreApprovedTripCommand(TripPreApproved preApprovedTrip) {
            super("populatePreApprovedTrip", AddToEndSingleStrategy.class);
            this.preApprovedTrip = preApprovedTrip;
        }

        @Override
        public void apply(BusView busView) {
            busView.populatePreApprovedTrip(this.preApprovedTrip);
        }
    }

    public final class UpdateResponsiblePersonCommand extends ViewCommand<BusView> {

        public final UserProfile profile;

        public UpdateResponsiblePersonCommand(UserProfile profile) {
            super("updateResponsiblePerson", AddToEndSingleStrategy.class);
            this.profile = profile;
        }

        @Override
        public void apply(BusView busView) {
            busView.updateResponsiblePerson(this.profile);
        }
    }

    public final class PopulatePassengerContainersCommand extends ViewCommand<BusView> {

        public final List<Passenger> passengers;

        public PopulatePassengerContainersCommand(List<Passenger> passengers) {
            super("populatePassengerContainers", AddToEndSingleStrategy.class);
            this.passengers = passengers;
        }

        @Override
        public void apply(BusView busView) {
            busView.populatePassengerContainers(this.passengers);
        }
    }

    public final class EnableTripFieldsCommand extends ViewCommand<BusView> {

        public EnableTripFieldsCommand() {
            super("enableTripFields", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(BusView busView) {
            busView.enableTripFields();
        }
    }

    public final class ShowBookingProgressCommand extends ViewCommand<BusView> {

        public ShowBookingProgressCommand() {
            super("showBookingProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(BusView busView) {
            busView.showBookingProgress();
        }
    }

    public final class OnCreatedCommand extends ViewCommand<BusView> {

        public OnCreatedCommand() {
            // OneExecutionStateStrategy removes this command after it has been applied, either in
            // the loop in onCreated or in a replay to a newly attached view.
            super("onCreated", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(BusView busView) {
            busView.onCreated();
        }
    }

    public final class ShowProgressCommand extends ViewCommand<BusView> {

        public ShowProgressCommand() {
            // The tag is progress rather than the method name; AddToEndSingleTagStrategy matches
            // on it, which is how HideProgressCommand replaces this one.
            super("progress", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(BusView busView) {
            busView.showProgress();
        }
    }

    public final class HideProgressCommand extends ViewCommand<BusView> {

        public HideProgressCommand() {
            // Same tag as ShowProgressCommand, so the two never sit in the queue together.
            super("progress", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(BusView busView) {
            busView.hideProgress();
        }
    }

    public final class CloseCommand extends ViewCommand<BusView> {

        public CloseCommand() {
            // One-shot, so an attached view is not closed again by a later replay.
            super("close", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(BusView busView) {
            busView.close();
        }
    }

    public final class hideSchemeProgressCommand extends ViewCommand<BusView> {

        public hideSchemeProgressCommand() {
            // Tag equal to its method name; under AddToEndSingleStrategy it is removed only by a
            // later hideSchemeProgressCommand.
            super("hideSchemeProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(BusView busView) {
            busView.hideSchemeProgress();
        }
    }
}
