/*
 * Declares everything the bus screen can be told to show, each method marked with the Moxy
 * strategy that decides how the call is kept for a view that attaches later. AddToEndSingle calls
 * keep only their latest invocation per method, so a later view receives the newest variant,
 * seats, dates, facilities, passengers and analytics. OneExecution calls are delivered once and
 * then leave the queue. Plain progress show and hide come from ProgressView2, and BusViewState
 * implements every method here by queueing a matching command and forwarding the call.
 */
package bus;

import java.time.LocalDate;

import java.util.List;

import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

import ru.cybenia.app.domain.model.UserProfile;
import ru.cybenia.app.domain.model.analytics.CompanyAnalytic;
import ru.cybenia.app.domain.model.analytics.CompanyAnalyticSelection;
import ru.cybenia.app.domain.model.service.Passenger;
import ru.cybenia.app.domain.model.allevo.TripPreApproved;
import ru.cybenia.app.domain.model.variant.BusVariant;
import ru.cybenia.app.domain.model.variant.bus.BusFacility;
import ru.cybenia.app.domain.model.variant.bus.BusPlaces;

import app.error.ProgressView2;

public interface BusView extends ProgressView2 {

    @AddToEndSingle
    void populateVariant(BusVariant variant);

    @AddToEndSingle
    void populateCompany(long id, String name, int quantity);

    @AddToEndSingle
    void populatePreApprovedTrip(TripPreApproved preApprovedTrip);

    @AddToEndSingle
    void populateTripDates(LocalDate startDate, LocalDate endDate);

    /**
     * One-shot, so a view attached after close was delivered does not receive it again.
     */
    @OneExecution
    void close();

    @AddToEndSingle
    void populateBusSeats(BusPlaces places);

    @AddToEndSingle
    void showDatePicker(boolean isEnabled);

    @AddToEndSingle
    void populateFacilities(List<? extends BusFacility> facilities);

    @AddToEndSingle
    void showFacilitiesProgress();

    @AddToEndSingle
    void hideFacilitiesProgress();

    @AddToEndSingle
    void populatePassengerContainers(List<Passenger> passengerContainers);

    @AddToEndSingle
    void populateAnalytics(List<CompanyAnalytic> analytics);

    @AddToEndSingle
    void updateAnalytic(CompanyAnalyticSelection selection);

    @AddToEndSingle
    void showPreapprovalFields(List<TripPreApproved> preapproval);

    @AddToEndSingle
    void updateResponsiblePerson(UserProfile profile);

    @AddToEndSingle
    void showSchemeProgress();

    @AddToEndSingle
    void hideSchemeProgress();

    @AddToEndSingle
    void enableTripFields();

    @AddToEndSingle
    void showBookingProgress();

    @OneExecution
    void onCreated();
}
