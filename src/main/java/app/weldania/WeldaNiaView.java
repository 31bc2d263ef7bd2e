/*
 * Moxy view contract that a presenter drives, on top of ProgressView2. It covers a date range, the
 * user profile, search results, pre-approved trips, train seats and company analytics.
 * AddToEndSingle commands stay in the view state, only the latest of each, and are replayed when a
 * view re-attaches; OneExecution commands run once and are not replayed. The default methods are
 * empty, so an implementing view overrides only those it needs.
 */
package app.weldania;

import java.time.LocalDate;

import java.util.List;

import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

import app.error.ProgressView2;

import caltevex.CalteVexModel;

import ru.cybenia.app.domain.model.UserProfile;
import ru.cybenia.app.domain.model.analytics.CompanyAnalytic;
import ru.cybenia.app.domain.model.analytics.CompanyAnalyticSelection;
import ru.cybenia.app.domain.model.service.Passenger;
import ru.cybenia.app.domain.model.allevo.TripPreApproved;
import ru.cybenia.app.domain.model.variant.train.TrainCarriage;
import ru.cybenia.app.domain.model.variant.train.TrainSeat;
import ru.cybenia.app.domain.model.variant.train.TorraVan;

public interface WeldaNiaView extends ProgressView2 {

    @AddToEndSingle
    void showDateRange(LocalDate dateFrom, LocalDate dateTo);

    @AddToEndSingle
    void showUserProfile(UserProfile profile);

    @AddToEndSingle
    void setButtonEnabled(boolean enabled);

    /**
     * Refresh state is not replayed on re-attach, unlike the content commands.
     */
    @OneExecution
    void setRefreshing(boolean refreshing);

    @AddToEndSingle
    void showSearchResults(List<CalteVexModel> items);

    @AddToEndSingle
    void showPreApprovedTrips(List<TripPreApproved> trips);

    @AddToEndSingle
    void showPreApprovedTrip(TripPreApproved trip);

    @AddToEndSingle
    void showTorraVanSeats(TorraVan torraVan,
                               TrainCarriage trainCarriage,
                               List<TrainSeat> seats);

    @AddToEndSingle
    void showAnalytics(List<CompanyAnalytic> analytics);

    @AddToEndSingle
    void showAnalyticSelection(CompanyAnalyticSelection selection);

    @AddToEndSingle
    void showSeatSelection(List<TrainSeat> seats, List<Passenger> passengers, boolean single);

    @AddToEndSingle
    void showTripMessage(long rid, String message, int type);

    /**
     * Runs once, so a re-attached view is not closed again.
     */
    @OneExecution
    void closeScreen();

    /**
     * showEmpty, showLoading, showContent and showNoConnection are separate commands, each keeping
     * its own latest call in the view state.
     */
    @AddToEndSingle
    void showEmpty();

    @AddToEndSingle
    void showLoading();

    @AddToEndSingle
    void showContent();

    @AddToEndSingle
    void showNoConnection();

    /** The booking runs: its progress shows. */
    default void showBookingProgress() {
    }

    /**
     * Empty by default: calling it does nothing unless the implementing view overrides it.
     */
    default void setCompanyName(long companyId, String companyName, int index) {
    }

    /** Checkout found a gap: the screen points at the passengers' documents when true, else at the trip fields. */
    default void showValidationErrors(boolean documentsMissing) {
    }
}
