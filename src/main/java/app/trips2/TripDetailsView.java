/*
 * Moxy view contract for the trip details screen, called by its presenter through a generated view
 * state. Methods marked OneExecution are queued until a view is attached, delivered once and then
 * dropped, which suits messages, navigation and dialogs. Methods marked AddToEndSingle keep only
 * their latest call and replay it to every view that attaches later, so services, buttons, menus,
 * title and acceptation survive recreation.
 */
package app.trips2;

import java.time.LocalDateTime;

import java.math.BigDecimal;
import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

import ru.cybenia.app.domain.model.analytics.TripAnalytic;
import ru.cybenia.app.domain.model.auth.LoginState;
import ru.cybenia.app.domain.model.service.CommonService;
import ru.cybenia.app.domain.model.service.FilterService;
import ru.cybenia.app.domain.model.service.taxi.TaxiService;
import ru.cybenia.app.domain.model.service.train.TrainTicket;
import ru.cybenia.app.domain.model.service.train.TrainTicketPenalty;
import ru.cybenia.app.domain.model.allevo.AcceptationScheme;
import ru.cybenia.app.domain.model.allevo.AcceptationState;

public interface TripDetailsView extends MvpView {
    @OneExecution
    void showTripAnalytics(List<TripAnalytic> tripAnalytics);

    @OneExecution
    void showMessage(String message);

    @AddToEndSingle
    void showFilter(FilterService filterService);

    @OneExecution
    void openLink(String url);

    @OneExecution
    void showPayment(BigDecimal amount, String currency);

    @OneExecution
    void closeScreen();

    @OneExecution
    void showTrainRefund(long serviceId, List<TrainTicket> tickets, List<TrainTicketPenalty> penalties);

    @OneExecution
    void showLoading();

    /**
     * Only the latest service list is replayed; the timeZone string and editable flag travel with
     * it, so a view that reattaches shows the services in the zone and edit mode of that last
     * call.
     */
    @AddToEndSingle
    void showServices(List<? extends CommonService> services, List<TaxiService> taxiServices, String timeZone, boolean editable);

    @AddToEndSingle
    void showContent();

    @AddToEndSingle
    void showActionButtons(boolean editVisible, boolean cancelVisible, boolean sendVisible);

    @OneExecution
    void openService(long serviceId, int type, int position);

    @OneExecution
    void showError(String error);

    @OneExecution
    void hideLoading();

    @OneExecution
    void openServiceDetails(long serviceId);

    /**
     * Replayed as state, so a view recreated mid-refresh still shows the indicator until a later
     * call clears it.
     */
    @AddToEndSingle
    void setRefreshing(boolean refreshing);

    @OneExecution
    void showDeleteConfirmation();

    @AddToEndSingle
    void showMenuItems(boolean editVisible, boolean deleteVisible, boolean shareVisible);

    @AddToEndSingle
    void showEmptyState();

    /**
     * The service id identifies which service the picked date belongs to; dateTime is the value
     * the picker starts from.
     */
    @OneExecution
    void openDatePicker(long serviceId, LocalDateTime dateTime);

    @OneExecution
    void showCancelConfirmation();

    /**
     * Replaces any earlier acceptation state as a whole; every argument, down to tripId, comes
     * from the same single call.
     */
    @AddToEndSingle
    void showAcceptation(AcceptationState state, List<AcceptationScheme> schemes, LoginState loginState, boolean canApprove, String comment, long tripId);

    @OneExecution
    void showSuccess();

    @AddToEndSingle
    void showTitle(String title, String subtitle);

    @OneExecution
    void showOffline();

    @OneExecution
    void showSendSuccess();

    @OneExecution
    void showNetworkError();

    @OneExecution
    void showDeleteSuccess();

    @OneExecution
    void copyToClipboard(String text);

    @OneExecution
    void openChat();

    @OneExecution
    void openSupport();
}
