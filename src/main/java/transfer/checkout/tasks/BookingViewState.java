/*
 * Records every call made to the booking screen so the call can reach the views attached now and
 * be replayed to views that attach later. Each public method builds a command holding its
 * arguments and passes it to viewCommands.beforeApply, whose strategy edits the replay queue. Only
 * if a view is attached does the method then call the same method on every view and let afterApply
 * finish the strategy. The nested command classes carry a tag, a strategy and the arguments, and
 * their apply method repeats the call on a view being restored. The five methods at the end share
 * the oneShot helper instead of a named class.
 */
package transfer.checkout.tasks;

import java.time.LocalDate;
import java.time.LocalTime;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.cybenia.app.domain.model.Country;
import ru.cybenia.app.domain.model.UserProfile;
import ru.cybenia.app.domain.model.analytics.CompanyAnalytic;
import ru.cybenia.app.domain.model.analytics.CompanyAnalyticSelection;
import ru.cybenia.app.domain.model.service.Passenger;
import ru.cybenia.app.domain.model.allevo.TripPreApproved;
import ru.cybenia.app.domain.model.variant.transfer.TransferVariant;

public final class BookingViewState extends MvpViewState<BookingView> implements BookingView {
    /**
     * Every method up to the nested classes has this four-step shape. The order matters: the queue
     * must hold the command before any view sees it, so a screen that is detached at the moment of
     * the call still gets the call when it reattaches.
     */
    @Override
    public final void populatePhoneCode(Country country) {
        transfer.checkout.tasks.BookingViewState.PopulatePhoneCodeCommand command = new transfer.checkout.tasks.BookingViewState.PopulatePhoneCodeCommand(country);
        // AddToEndSingleStrategy removes a queued command of the same class and appends this one,
        // so only the most recent country is kept for replay.
        viewCommands.beforeApply(command);
        // With no view attached the command is already queued, so returning here defers it rather
        // than losing it. afterApply is not reached on this path, so a one-shot command stays
        // queued until a view takes it.
        if (hasNotView()) {
            return;
        }
        // views holds the currently attached views, and each one gets the call directly. The
        // queued copy is used only when a view attaches later.
        for (BookingView view : views) {
            view.populatePhoneCode(country);
        }

        // For AddToEndSingle commands this leaves the queue as beforeApply set it. One-shot
        // strategies remove the command here once it has been delivered.
        viewCommands.afterApply(command);
    }

    @Override
    public final void populateTime(LocalTime time, int index) {
        // PopulateTimeCommand is matched by class, not by index. populateTime(t0, 0) followed by
        // populateTime(t1, 1) leaves only the t1/index-1 command queued, so a view that attaches
        // afterwards is replayed only that time.
        transfer.checkout.tasks.BookingViewState.PopulateTimeCommand command = new transfer.checkout.tasks.BookingViewState.PopulateTimeCommand(time, index);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (BookingView view : views) {
            view.populateTime(time, index);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public final void showProgress() {
        // ShowProgressCommand and HideProgressCommand share the tag progress under
        // AddToEndSingleTagStrategy, so whichever ran last replaces the other. After showProgress
        // then hideProgress, the queue holds only the hide command.
        transfer.checkout.tasks.BookingViewState.ShowProgressCommand command = new transfer.checkout.tasks.BookingViewState.ShowProgressCommand();
        viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (BookingView view : views) {
            view.showProgress();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public final void populateResponsiblePassenger(Passenger passenger) {
        transfer.checkout.tasks.BookingViewState.PopulateResponsiblePassengerCommand command =
                new transfer.checkout.tasks.BookingViewState.PopulateResponsiblePassengerCommand(passenger);
        viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (BookingView view : views) {
            view.populateResponsiblePassenger(passenger);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public final void populateVariant(TransferVariant variant) {
        transfer.checkout.tasks.BookingViewState.PopulateVariantCommand command = new transfer.checkout.tasks.BookingViewState.PopulateVariantCommand(variant);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (BookingView view : views) {
            view.populateVariant(variant);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public final void updateAnalytic(CompanyAnalyticSelection selection) {
        transfer.checkout.tasks.BookingViewState.UpdateAnalyticCommand command = new transfer.checkout.tasks.BookingViewState.UpdateAnalyticCommand(selection);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (BookingView view : views) {
            view.updateAnalytic(selection);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public final void populateAnalytics(List<CompanyAnalytic> analytics) {
        transfer.checkout.tasks.BookingViewState.PopulateAnalyticsCommand command = new transfer.checkout.tasks.BookingViewState.PopulateAnalyticsCommand(analytics);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (BookingView view : views) {
            view.populateAnalytics(analytics);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public final void showDatePicker(boolean visible) {
        transfer.checkout.tasks.BookingViewState.ShowDatePickerCommand command = new transfer.checkout.tasks.BookingViewState.ShowDatePickerCommand(visible);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (BookingView view : views) {
            view.showDatePicker(visible);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public final void populateCompany(long id, String name, int code) {
        // All three company values go into one command, so a replay restores id, name and code
        // together as last set.
        transfer.checkout.tasks.BookingViewState.PopulateCompanyCommand command = new transfer.checkout.tasks.BookingViewState.PopulateCompanyCommand(id,
                name, code);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (BookingView view : views) {
            view.populateCompany(id, name, code);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public final void onCreated() {
        // OnCreatedCommand uses OneExecutionStateStrategy. If no view is attached it waits in the
        // queue and runs once when a view next attaches; otherwise afterApply removes it right
        // after delivery.
        transfer.checkout.tasks.BookingViewState.OnCreatedCommand command = new transfer.checkout.tasks.BookingViewState.OnCreatedCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (BookingView view : views) {
            view.onCreated();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public final void showPreapprovalFields(List<TripPreApproved> preapprovals) {
        // The list reference is stored in the command as is, so a replay hands back the same list
        // object.
        transfer.checkout.tasks.BookingViewState.ShowPreapprovalFieldsCommand command = new transfer.checkout.tasks.BookingViewState.ShowPreapprovalFieldsCommand(preapprovals);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (BookingView view : views) {
            view.showPreapprovalFields(preapprovals);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public final void showBookingProgress() {
        // Unlike the tagged progress pair, showBookingProgress and hideBookingProgress are
        // different classes, so both can sit in the queue, and each new call moves its own class
        // to the end. Example: show, hide, show gives [show], then [show, hide], then [hide,
        // show], so the replay ends with booking progress shown.
        transfer.checkout.tasks.BookingViewState.ShowBookingProgressCommand command = new transfer.checkout.tasks.BookingViewState.ShowBookingProgressCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (BookingView view : views) {
            view.showBookingProgress();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public final void populateTripDates(LocalDate startDate, LocalDate endDate) {
        // Start and end dates travel in one command, so they are always replayed as a pair,
        // exactly as last set.
        transfer.checkout.tasks.BookingViewState.PopulateTripDatesCommand command = new transfer.checkout.tasks.BookingViewState.PopulateTripDatesCommand(startDate, endDate);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (BookingView view : views) {
            view.populateTripDates(startDate, endDate);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public final void populatePreApprovedTrip(TripPreApproved trip) {
        transfer.checkout.tasks.BookingViewState.PopulatePreApprovedTripCommand command =
                new transfer.checkout.tasks.BookingViewState.PopulatePreApprovedTripCommand(trip);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (BookingView view : views) {
            view.populatePreApprovedTrip(trip);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public final void updateResponsiblePerson(UserProfile profile) {
        transfer.checkout.tasks.BookingViewState.UpdateResponsiblePersonCommand command = new transfer.checkout.tasks.BookingViewState.UpdateResponsiblePersonCommand(profile);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (BookingView view : views) {
            view.updateResponsiblePerson(profile);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public final void enableTripFields() {
        transfer.checkout.tasks.BookingViewState.EnableTripFieldsCommand command = new transfer.checkout.tasks.BookingViewState.EnableTripFieldsCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (BookingView view : views) {
            view.enableTripFields();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public final void hideBookingProgress() {
        // Pairs with showBookingProgress: show followed by hide leaves the queue as show then
        // hide, so a reattached view ends with booking progress hidden.
        transfer.checkout.tasks.BookingViewState.HideBookingProgressCommand command = new transfer.checkout.tasks.BookingViewState.HideBookingProgressCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (BookingView view : views) {
            view.hideBookingProgress();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public final void hideProgress() {
        // Shares the progress tag with showProgress, so this replaces a queued show command and
        // the replay leaves progress hidden.
        transfer.checkout.tasks.BookingViewState.HideProgressCommand command = new transfer.checkout.tasks.BookingViewState.HideProgressCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (BookingView view : this.views) {
            view.hideProgress();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public final void populatePassengerContainers(List<Passenger> passengers) {
        // The passenger list reference is stored, not copied. A later view receives the same list
        // object, including any changes made to it after this call.
        transfer.checkout.tasks.BookingViewState.PopulatePassengerContainersCommand command
                = new transfer.checkout.tasks.BookingViewState.PopulatePassengerContainersCommand(passengers);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (BookingView view : views) {
            view.populatePassengerContainers(passengers);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void populateDate(LocalDate date, int index) {
        // PopulateDateCommand uses the same class-based matching as populateTime, so a date for
        // index 1 replaces a queued date for index 0.
        transfer.checkout.tasks.BookingViewState.PopulateDateCommand command = new transfer.checkout.tasks.BookingViewState.PopulateDateCommand(date, index);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (BookingView view : this.views) {
            view.populateDate(date, index);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Commands are inner classes of this view state. The first constructor argument is the tag and
     * the second is the strategy that decides how the command replaces others in the queue.
     */
    public final class EnableTripFieldsCommand extends ViewCommand {
        public EnableTripFieldsCommand() {
            super("enableTripFields", AddToEndSingleStrategy.class);
        }

        /**
         * apply runs only when the queue is replayed to an attaching view. The cast holds because
         * this view state is typed MvpViewState<BookingView>.
         */
        @Override
        public final void apply(MvpView view) {
            ((BookingView) view).enableTripFields();
        }
    }

    public final class PopulateVariantCommand extends ViewCommand {
        /**
         * Argument fields are final. They are what the replay passes back to the view.
         */
        public final TransferVariant variant;

        public PopulateVariantCommand(TransferVariant variant) {
            super("populateVariant", AddToEndSingleStrategy.class);
            this.variant = variant;
        }

        @Override
        public final void apply(MvpView view) {
            ((BookingView) view).populateVariant(this.variant);
        }
    }

    public final class PopulateCompanyCommand extends ViewCommand {
        public final long id;
        public final String name;
        public final int code;

        public PopulateCompanyCommand(long id, String name, int code) {
            super("populateCompany", AddToEndSingleStrategy.class);
            this.id = id;
            this.name = name;
            this.code = code;
        }

        @Override
        public final void apply(MvpView view) {
            ((BookingView) view).populateCompany(this.id, this.name, this.code);
        }
    }

    public final class PopulateResponsiblePassengerCommand extends ViewCommand {
        public final Passenger responsiblePassenger;
        public PopulateResponsiblePassengerCommand(Passenger passenger) {
            super("populateResponsiblePassenger", AddToEndSingleStrategy.class);
            responsiblePassenger = passenger;
        }

        @Override
        public final void apply(MvpView view) {
            ((BookingView) view).populateResponsiblePassenger(responsiblePassenger);
        }
    }

    /**
     * This is a separate class from PopulateResponsiblePassengerCommand, so a queued passenger and
     * a queued profile are kept side by side and replayed in the order they were last set.
     */
    public final class UpdateResponsiblePersonCommand extends ViewCommand {
        public final UserProfile profile;

        public UpdateResponsiblePersonCommand(UserProfile profile) {
            super("updateResponsiblePerson", AddToEndSingleStrategy.class);
            this.profile = profile;
        }

        @Override
        public final void apply(MvpView view) {
            ((BookingView) view).updateResponsiblePerson(profile);
        }
    }

    public final class PopulateAnalyticsCommand extends ViewCommand {
        public final List<CompanyAnalytic> analytics;

        public PopulateAnalyticsCommand(List<CompanyAnalytic> analytics) {
            super("populateAnalytics", AddToEndSingleStrategy.class);
            this.analytics = analytics;
        }

        @Override
        public final void apply(MvpView view) {
            ((BookingView) view).populateAnalytics(analytics);
        }
    }

    /**
     * Kept apart from PopulateAnalyticsCommand, so the latest selection survives next to the
     * analytics list. Each new selection, whatever analytic it concerns, replaces the previously
     * queued one.
     */
    public final class UpdateAnalyticCommand extends ViewCommand {
        public final CompanyAnalyticSelection selection;

        public UpdateAnalyticCommand(CompanyAnalyticSelection selection) {
            super("updateAnalytic", AddToEndSingleStrategy.class);
            this.selection = selection;
        }

        @Override
        public final void apply(MvpView view) {
            ((BookingView) view).updateAnalytic(this.selection);
        }
    }

    public final class PopulatePassengerContainersCommand extends ViewCommand {
        public final List<Passenger> passengers;

        public PopulatePassengerContainersCommand(List<Passenger> passengers) {
            super("populatePassengerContainers", AddToEndSingleStrategy.class);
            this.passengers = passengers;
        }

        @Override
        public final void apply(MvpView view) {
            ((BookingView) view).populatePassengerContainers(this.passengers);
        }
    }

    public final class PopulateDateCommand extends ViewCommand {
        public final LocalDate date;
        public final int index;

        public PopulateDateCommand(LocalDate date, int index) {
            super("populateDate", AddToEndSingleStrategy.class);
            this.date = date;
            this.index = index;
        }

        @Override
        public final void apply(MvpView view) {
            ((BookingView) view).populateDate(date, index);
        }
    }

    public final class PopulateTimeCommand extends ViewCommand {
        public final LocalTime time;
        public final int index;

        public PopulateTimeCommand(LocalTime time, int index) {
            super("populateTime", AddToEndSingleStrategy.class);
            this.time = time;
            this.index = index;
        }

        @Override
        public final void apply(MvpView view) {
            ((BookingView) view).populateTime(time, index);
        }
    }

    /**
     * The flag rides with the command, so showDatePicker(false) replaces a queued
     * showDatePicker(true) and the replay hides the picker.
     */
    public final class ShowDatePickerCommand extends ViewCommand {
        public final boolean visible;

        public ShowDatePickerCommand(boolean visible) {
            super("showDatePicker", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public final void apply(MvpView view) {
            ((BookingView) view).showDatePicker(visible);
        }
    }

    public final class PopulateTripDatesCommand extends ViewCommand {
        public final LocalDate startDate;
        public final LocalDate endDate;

        public PopulateTripDatesCommand(LocalDate startDate, LocalDate endDate) {
            super("populateTripDates", AddToEndSingleStrategy.class);
            this.startDate = startDate;
            this.endDate = endDate;
        }

        @Override
        public final void apply(MvpView view) {
            ((BookingView) view).populateTripDates(this.startDate, this.endDate);
        }
    }

    public final class ShowPreapprovalFieldsCommand extends ViewCommand {
        public final List<TripPreApproved> preApprovals;

        public ShowPreapprovalFieldsCommand(List<TripPreApproved> preApprovals) {
            super("showPreapprovalFields", AddToEndSingleStrategy.class);
            this.preApprovals = preApprovals;
        }

        @Override
        public final void apply(MvpView view) {
            ((BookingView) view).showPreapprovalFields(preApprovals);
        }
    }

    /**
     * This is a separate class from ShowPreapprovalFieldsCommand, so the list of pre-approvals and
     * the chosen trip are both kept for replay.
     */
    public final class PopulatePreApprovedTripCommand extends ViewCommand {
        public final TripPreApproved preApprovedTrip;
        public PopulatePreApprovedTripCommand(TripPreApproved preApprovedTrip) {
            super("populatePreApprovedTrip", AddToEndSingleStrategy.class);
            this.preApprovedTrip = preApprovedTrip;
        }

        @Override
        public final void apply(MvpView view) {
            ((BookingView) view).populatePreApprovedTrip(preApprovedTrip);
        }
    }

    public final class OnCreatedCommand extends ViewCommand {
        public OnCreatedCommand() {
            super("onCreated", OneExecutionStateStrategy.class);
        }

        @Override
        public final void apply(MvpView view) {
            ((BookingView) view).onCreated();
        }
    }

    public final class ShowBookingProgressCommand extends ViewCommand {
        public ShowBookingProgressCommand() {
            super("showBookingProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public final void apply(MvpView view) {
            ((BookingView) view).showBookingProgress();
        }
    }

    public final class HideBookingProgressCommand extends ViewCommand {
        public HideBookingProgressCommand() {
            super("hideBookingProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public final void apply(MvpView view) {
            ((BookingView) view).hideBookingProgress();
        }
    }

    public final class PopulatePhoneCodeCommand extends ViewCommand {
        public final Country country;
        public PopulatePhoneCodeCommand(Country country) {
            super("populatePhoneCode", AddToEndSingleStrategy.class);
            this.country = country;
        }

        @Override
        public final void apply(MvpView view) {
            ((BookingView) view).populatePhoneCode(country);
        }
    }

    public final class ShowProgressCommand extends ViewCommand {
        public ShowProgressCommand() {
            // The tag is progress rather than the method name. AddToEndSingleTagStrategy compares
            // tags, which is what lets the hide command replace this one.
            super("progress", AddToEndSingleTagStrategy.class);
        }

        @Override
        public final void apply(MvpView view) {
            ((BookingView) view).showProgress();
        }
    }

    public final class HideProgressCommand extends ViewCommand {
        public HideProgressCommand() {
            super("progress", AddToEndSingleTagStrategy.class);
        }

        @Override
        public final void apply(MvpView view) {
            ((BookingView) view).hideProgress();
        }
    }

    /** Queues a one-shot command that replays the call on the view that gets it. */
    private void oneShot(String name, java.util.function.Consumer<BookingView> call) {
        // Each call builds an instance of the same anonymous class. Under
        // OneExecutionStateStrategy nothing is matched or replaced, so several pending one-shot
        // calls all stay queued and run in order.
        ViewCommand<BookingView> command = new ViewCommand<BookingView>(name, OneExecutionStateStrategy.class) {
            @Override
            public void apply(BookingView view) {
                // On replay the lambda runs against the attaching view with the arguments it
                // captured.
                call.accept(view);
            }
        };
        viewCommands.beforeApply(command);
        // If no view is attached, the one-shot command stays in the queue and is delivered to the
        // next view to attach.
        if (hasNotView()) {
            return;
        }
        for (BookingView view : views) {
            // Direct delivery also goes through the lambda, so the live call and a replay run
            // identical code.
            call.accept(view);
        }
        // Removes the delivered one-shot command so a later attach does not repeat it.
        viewCommands.afterApply(command);
    }

    @Override
    public final void close() {
        oneShot("close", BookingView::close);
    }

    @Override
    public final void showCountrySelector(List<Country> countries) {
        oneShot("showCountrySelector", view -> view.showCountrySelector(countries));
    }

    @Override
    public final void showEmployeeSelector(long companyId, boolean responsiblePerson, long[] employeeIds) {
        // The lambda captures the employeeIds array reference, so changes the caller makes to that
        // array before a deferred delivery are what the selector receives.
        oneShot("showEmployeeSelector", view -> view.showEmployeeSelector(companyId, responsiblePerson, employeeIds));
    }

    @Override
    public final void showCalendar(LocalDate defaultDate, LocalDate minDate, ru.cybenia.app.domain.model.service.ServiceType serviceType, int index) {
        // All four calendar arguments, including the index that comes back with the chosen date,
        // are captured for a deferred delivery.
        oneShot("showCalendar", view -> view.showCalendar(defaultDate, minDate, serviceType, index));
    }

    @Override
    public final void showTimePicker(int index) {
        oneShot("showTimePicker", view -> view.showTimePicker(index));
    }
}
