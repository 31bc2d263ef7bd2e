/*
 * Declares the calls a checkout screen for one air-fare variant accepts from its presenter. Each
 * call carries a Moxy strategy that decides whether it is kept and replayed when a view
 * reattaches. Most calls use AddToEndSingle, so only the latest call of each method stays queued.
 * onCreated and scrollToProblem run once and are then dropped. showProgress and hideProgress share
 * the "progress" tag, so the later of the two replaces the earlier.
 */
package avia.checkout.jobs;

import java.time.LocalDate;

import java.math.BigDecimal;
import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.StateStrategyType;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

import caltevex.CalteVexModel;

import ru.cybenia.app.domain.model.UserProfile;
import ru.cybenia.app.domain.model.analytics.CompanyAnalytic;
import ru.cybenia.app.domain.model.analytics.CompanyAnalyticSelection;
import ru.cybenia.app.domain.model.service.Passenger;
import ru.cybenia.app.domain.model.allevo.TripPreApproved;
import ru.cybenia.app.domain.model.variant.avia.AviaFare;
import ru.cybenia.app.domain.model.variant.avia.AviaVariantDirection;

public interface AviaCheckoutView extends MvpView {
    @AddToEndSingle
    void enableTripFields();

    /**
     * Because it shares the "progress" tag with showProgress, a reattached view sees only
     * whichever of the two was called last.
     */
    @StateStrategyType(tag = "progress", value = AddToEndSingleTagStrategy.class)
    void hideProgress();

    @OneExecution
    void onCreated();

    @AddToEndSingle
    void openAcceptationDialog(List<CalteVexModel> items);

    @AddToEndSingle
    void populateAnalytics(List<CompanyAnalytic> analytics);

    @AddToEndSingle
    void populateCompany(long companyId, String companyName, int companyType);

    @AddToEndSingle
    void populateFares(List<AviaFare> fares);

    @AddToEndSingle
    void populatePassengerContainers(List<Passenger> passengers);

    @AddToEndSingle
    void populatePreApprovedTrip(TripPreApproved trip);

    @AddToEndSingle
    void populateTripDates(LocalDate from, LocalDate to);

    @AddToEndSingle
    void populateVariant(String variantName, List<AviaVariantDirection> directions, BigDecimal price);

    /**
     * Runs once, so a view that reattaches later is not scrolled again.
     */
    @OneExecution
    void scrollToProblem(boolean show);

    @AddToEndSingle
    void showBookingProgress();

    @AddToEndSingle
    void showDatePicker(boolean visible);

    @AddToEndSingle
    void showPreapprovalFields(List<TripPreApproved> approvals);

    @StateStrategyType(tag = "progress", value = AddToEndSingleTagStrategy.class)
    void showProgress(boolean visible);

    @AddToEndSingle
    void updateAnalytic(CompanyAnalyticSelection selection);

    @AddToEndSingle
    void updateResponsiblePerson(UserProfile profile);
}
