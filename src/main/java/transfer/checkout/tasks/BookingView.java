package transfer.checkout.tasks;

import app.error.ProgressView2;

import java.time.LocalDate;
import java.time.LocalTime;

import java.util.List;

import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

import ru.cybenia.app.domain.model.Country;
import ru.cybenia.app.domain.model.UserProfile;
import ru.cybenia.app.domain.model.analytics.CompanyAnalytic;
import ru.cybenia.app.domain.model.analytics.CompanyAnalyticSelection;
import ru.cybenia.app.domain.model.service.Passenger;
import ru.cybenia.app.domain.model.allevo.TripPreApproved;
import ru.cybenia.app.domain.model.variant.transfer.TransferVariant;

/**
 * Every method except onCreated replaces its own earlier call in the replay queue. onCreated runs
 * once.
 */
public interface BookingView extends ProgressView2 {
    @AddToEndSingle
    void populatePhoneCode(Country country);

    /**
     * The index is not part of the match, so a later call for another index replaces this one in
     * the replay queue.
     */
    @AddToEndSingle
    void populateTime(LocalTime time, int index);

    @AddToEndSingle
    void populateResponsiblePassenger(Passenger passenger);

    @AddToEndSingle
    void populateVariant(TransferVariant variant);

    @AddToEndSingle
    void updateAnalytic(CompanyAnalyticSelection selection);

    @AddToEndSingle
    void populateAnalytics(List<CompanyAnalytic> analytics);

    @AddToEndSingle
    void showDatePicker(boolean visible);

    @AddToEndSingle
    void populateCompany(long id, String name, int code);

    /**
     * Delivered once; a view recreated afterwards does not receive it again.
     */
    @OneExecution
    void onCreated();

    @AddToEndSingle
    void showPreapprovalFields(List<TripPreApproved> preApprovals);

    /**
     * Show and hide share no tag, so both can stay in the replay queue and are replayed in call
     * order.
     */
    @AddToEndSingle
    void showBookingProgress();

    @AddToEndSingle
    void populateTripDates(LocalDate startDate, LocalDate endDate);

    @AddToEndSingle
    void populatePreApprovedTrip(TripPreApproved trip);

    @AddToEndSingle
    void updateResponsiblePerson(UserProfile profile);

    @AddToEndSingle
    void enableTripFields();

    @AddToEndSingle
    void hideBookingProgress();

    @AddToEndSingle
    void populatePassengerContainers(List<Passenger> passengers);

    @AddToEndSingle
    void populateDate(LocalDate date, int index);

    /** Leaves the screen. */
    @OneExecution
    void close();

    /** Opens the calling-code choice of the contact phone. */
    @OneExecution
    void showCountrySelector(List<Country> countries);

    /**
     * Opens the employee choice: the trip's responsible person among the active employees, or the
     * driver's contact among the passengers.
     */
    @OneExecution
    void showEmployeeSelector(long companyId, boolean responsiblePerson, long[] employeeIds);

    /** Opens the calendar; the index comes back with the chosen date. */
    @OneExecution
    void showCalendar(LocalDate defaultDate, LocalDate minDate, ru.cybenia.app.domain.model.service.ServiceType serviceType, int index);

    /** Opens the time picker; 0 is the pickup time, 1 the drop-off time. */
    @OneExecution
    void showTimePicker(int index);
}
