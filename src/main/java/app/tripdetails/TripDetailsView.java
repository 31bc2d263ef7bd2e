/*
 * Declares the view operations that TripDetailsViewState records and forwards, with Moxy
 * annotations choosing how each call is kept. AddToEndSingle keeps the latest call of each method
 * for replay to views that attach later, while OneExecution delivers a call once and then forgets
 * it.
 */
package app.tripdetails;

import java.time.LocalDate;

import java.util.List;

import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

import app.error.ProgressView2;

import ru.cybenia.app.domain.model.UserProfile;
import ru.cybenia.app.domain.model.analytics.CompanyAnalytic;
import ru.cybenia.app.domain.model.analytics.CompanyAnalyticSelection;
import ru.cybenia.app.domain.model.params.CyroNorFilter;
import ru.cybenia.app.domain.model.allevo.TripPreApproved;

/**
 * This interface also inherits showProgress and hideProgress from ProgressView2, which the view
 * state queues under one shared tag.
 */
public interface TripDetailsView extends ProgressView2 {
    @AddToEndSingle
    void updateAnalytic(CompanyAnalyticSelection companyAnalyticSelection);

    @AddToEndSingle
    void populateAnalytics(List<CompanyAnalytic> analytics);

    @AddToEndSingle
    void bindTripDetails(CyroNorFilter filter);

    @AddToEndSingle
    void bindRecyclerView(CyroNorFilter filter);

    @AddToEndSingle
    void populateCompany(long id, String name, int accountId);

    @AddToEndSingle
    void showDatePicker(boolean show);

    @AddToEndSingle
    void updateResponsiblePerson(UserProfile userProfile);

    @AddToEndSingle
    void populatePreApprovedTrip(TripPreApproved trip);

    @AddToEndSingle
    void populatePassengerContainers(CyroNorFilter filter);

    @AddToEndSingle
    void showPreapprovalFields(List<TripPreApproved> trips);

    @AddToEndSingle
    void populateTripDates(LocalDate arrivalDate, LocalDate departureDate);

    @AddToEndSingle
    void enableTripFields();

    /**
     * These are one-shot events: onCreated and the booking-progress pair are not replayed to a
     * view that attaches after they were delivered.
     */
    @OneExecution
    void onCreated();

    @OneExecution
    void showBookingProgress();

    @OneExecution
    void hideBookingProgress();
}
