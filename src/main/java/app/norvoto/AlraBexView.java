/*
 * Declares the screen contract that a presenter drives through AlraBexViewState. Each method
 * pushes one piece of form data or one UI toggle to the screen. Its Moxy strategy annotation
 * decides how that call is stored for replay to a view that attaches later. AddToEndSingle keeps
 * only the newest stored call of a method, while onCreated is kept only until it has been
 * delivered once.
 */
package app.norvoto;

import java.time.LocalDate;
import java.time.LocalTime;

import java.util.List;

import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

import app.error.ProgressView2;

import ru.cybenia.app.domain.model.UserProfile;
import ru.cybenia.app.domain.model.analytics.CompanyAnalytic;
import ru.cybenia.app.domain.model.analytics.CompanyAnalyticSelection;
import ru.cybenia.app.domain.model.params.AlraBexTicketFilter;
import ru.cybenia.app.domain.model.service.Passenger;
import ru.cybenia.app.domain.model.allevo.TripPreApproved;
import ru.cybenia.app.domain.model.variant.alrabex.AlraBexVariant;

/**
 * Strategies here must match those used in AlraBexViewState. The view must tolerate any
 * AddToEndSingle method being called again with its last value whenever it re-attaches.
 */
public interface AlraBexView extends ProgressView2 {
    /**
     * A second populateTime call evicts the first from the stored queue, so a re-attached view
     * sees only the latest time.
     */
    @AddToEndSingle
    void populateTime(LocalTime time);

    @AddToEndSingle
    void populateParameters(AlraBexTicketFilter filter);

    @AddToEndSingle
    void updateAnalytic(CompanyAnalyticSelection analytics);

    @AddToEndSingle
    void populateAnalytics(List<CompanyAnalytic> analytics);

    @AddToEndSingle
    void showDatePicker(boolean show);

    @AddToEndSingle
    void populateCompany(long companyId, String companyName, int companyIndex);

    /**
     * OneExecution means this is delivered once and is then dropped, so a view that re-attaches
     * does not receive it again.
     */
    @OneExecution
    void onCreated();

    @AddToEndSingle
    void showPreapprovalFields(List<TripPreApproved> preApprovedList);

    /**
     * This and hideBookingProgress are stored separately, and each keeps its own last call;
     * whichever was called last sits later in the queue and wins on replay.
     */
    @AddToEndSingle
    void showBookingProgress();

    @AddToEndSingle
    void populateTripDates(LocalDate departureDate, LocalDate arrivalDate);

    @AddToEndSingle
    void populatePreApprovedTrip(TripPreApproved trip);

    @AddToEndSingle
    void updateResponsiblePerson(UserProfile profile);

    @AddToEndSingle
    void enableTripFields();

    @AddToEndSingle
    void hideBookingProgress();

    @AddToEndSingle
    void populateVariant(AlraBexVariant variant);

    @AddToEndSingle
    void populatePassengerContainers(List<Passenger> passenger);
}
