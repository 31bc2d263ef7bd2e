/*
 * Four-argument click callback for the trip-details menu. It switches on the tapped item's menu
 * entry, gathers trip id, company id, passengers, dates and other values from the fragment's
 * presenter at the moment of the click, and asks the fragment's navigator to show the matching
 * screen. NEW_SERVICE goes through TripNavFactory and replaceScreen, and DIALOG goes through
 * FragmentNavFactory. The other entries build a fragment screen from a Kotlin class and key-value
 * Pair arguments. Every path, including an unmatched entry, reports the click as handled.
 */
package trips.actions;

import kotlin.Pair;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import app.trip.items.TripMenuItem;

import app.navigation2.AppNavigator;
import app.module.TripNavFactory;
import app.module.FragmentNavFactory;
import app.navigation4.FragmentScreenKt;

import java.time.LocalDate;
import java.time.LocalDateTime;

import java.util.List;

import ru.cybenia.app.domain.model.Trip;
import ru.cybenia.app.domain.model.auth.LoginState;
import ru.cybenia.app.domain.model.service.Passenger;
import ru.cybenia.app.domain.model.service.ServiceType;
import ru.cybenia.app.domain.model.support.Dialog;
import ru.cybenia.app.domain.model.allevo.Acceptation;
import ru.cybenia.app.domain.model.allevo.AcceptationState;
import ru.cybenia.app.ui.fragment.trips.details.TripDetailsFragment;
import ru.cybenia.app.ui.fragment.trips.details.employees.TripEmployeesFragment;
import ru.cybenia.app.ui.fragment.trips.details.files.TripFilesFragment;
import ru.cybenia.app.ui.fragment.trips.details.taxi.TaxiVoucherListFragment;
import ru.cybenia.app.ui.fragment.trips.details.trip_expenses.TalleTraFragment;

/** Opens the screen that belongs to the tapped trip menu entry. */
public final class TripDetailsMenuClickHandler extends Lambda implements Function4 {
    public final TripDetailsFragment this$0;

    /**
     * super(4) records the arity of four that Function4 calls expect.
     */
    public TripDetailsMenuClickHandler(TripDetailsFragment tripDetailsFragment) {
        super(4);
        this.this$0 = tripDetailsFragment;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object view, Object adapter, Object item, Object position) {
        switch (((TripMenuItem) item).menuItem) {
            case NEW_SERVICE: {
                AppNavigator viewModel = this.this$0.getViewModel();
                TripNavFactory tripNavFactory = TripNavFactory.instance;
                long tripId = this.this$0.getPresenter().tripId;
                Trip trip = this.this$0.getPresenter().trip;
                // A missing trip gives company id 0 rather than failing.
                long companyId = trip == null ? 0L : trip.getCompanyId();
                List<Passenger> passengers = this.this$0.getPresenter().passengers;
                // The service type passed on is always AVIA, whatever the trip already holds.
                ServiceType serviceType = ServiceType.AVIA;
                Boolean isLoaded = this.this$0.getPresenter().isLoaded;
                Trip startTrip = this.this$0.getPresenter().trip;
                // Each date step carries null forward: no trip or no start time gives a null start
                // date. Otherwise the date part is kept, so a start at 14:30 on some day becomes
                // that day with the time dropped.
                LocalDateTime startDateTime = startTrip == null ? null : startTrip.getStartDate();
                LocalDate startDate = startDateTime == null ? null : startDateTime.toLocalDate();
                Trip endTrip = this.this$0.getPresenter().trip;
                LocalDateTime endDateTime = endTrip == null ? null : endTrip.getEndDate();
                LocalDate endDate = endDateTime == null ? null : endDateTime.toLocalDate();
                // Unlike the other entries, this one uses replaceScreen with a screen built by
                // TripNavFactory.
                viewModel.replaceScreen(tripNavFactory.tripArgs(tripId, companyId, passengers, serviceType, isLoaded, startDate, endDate));
                break;
            }
            case EMPLOYEES: {
                AppNavigator viewModel = this.this$0.getViewModel();
                long tripId = this.this$0.getPresenter().tripId;
                // Here the company id comes from the presenter's own field, not from the trip as
                // in NEW_SERVICE.
                long companyId = this.this$0.getPresenter().companyId;
                boolean isLoaded = this.this$0.getPresenter().isLoaded;
                boolean isBusy = this.this$0.getPresenter().isBusy;
                TripEmployeesFragment.Companion companion = TripEmployeesFragment.Companion;
                KClass fragmentClass = Reflection.getOrCreateKotlinClass(TripEmployeesFragment.class);
                // Values are paired with keys one by one in this array: isLoaded goes out as
                // is_user and isBusy as is_coordinator.
                Pair[] args = {new Pair("trip_id", Long.valueOf(tripId)), new Pair("company_id", Long.valueOf(companyId)), new Pair("is_user", Boolean.valueOf(isLoaded)), new Pair("is_coordinator", Boolean.valueOf(isBusy))};
                viewModel.replaceWith(FragmentScreenKt.fragmentScreen(fragmentClass, args));
                break;
            }
            case DIALOG: {
                AppNavigator viewModel = this.this$0.getViewModel();
                // The support dialog screen gets the presenter's dialog id, trip id and dialog
                // client id, always with the TRIP_DIALOG type.
                viewModel.replaceWith(FragmentNavFactory.instance.supportDialogArgs(this.this$0.getPresenter().dialogId, this.this$0.getPresenter().tripId, this.this$0.getPresenter().dialogClientId, Dialog.DialogType.TRIP_DIALOG));
                break;
            }
            case TAXI: {
                AppNavigator viewModel = this.this$0.getViewModel();
                long tripId = this.this$0.getPresenter().tripId;
                long companyId = this.this$0.getPresenter().companyId;
                List passengers = this.this$0.getPresenter().passengers;
                List vouchers = this.this$0.getPresenter().taxiVouchers;
                boolean isLoaded = this.this$0.getPresenter().isLoaded;
                Trip trip = this.this$0.getPresenter().trip;
                Acceptation acceptationInfo = trip == null ? null : trip.getAcceptationInfo();
                // A missing trip, acceptation info or state all end as null here and are then
                // replaced by NOT_REQUIRED, so the taxi screen always receives a non-null
                // acceptation status.
                AcceptationState state = acceptationInfo == null ? null : acceptationInfo.getState();
                if (state == null) {
                    state = AcceptationState.NOT_REQUIRED;
                }
                Trip startTrip = this.this$0.getPresenter().trip;
                LocalDateTime startDateTime = startTrip == null ? null : startTrip.getStartDate();
                LocalDate startDate = startDateTime == null ? null : startDateTime.toLocalDate();
                Trip endTrip = this.this$0.getPresenter().trip;
                LocalDateTime endDateTime = endTrip == null ? null : endTrip.getEndDate();
                LocalDate endDate = endDateTime == null ? null : endDateTime.toLocalDate();
                TaxiVoucherListFragment.Companion companion = TaxiVoucherListFragment.Companion;
                // Start and end dates may still be null in these pairs; only the acceptation
                // status has a fallback.
                viewModel.replaceWith(FragmentScreenKt.fragmentScreen(Reflection.getOrCreateKotlinClass(TaxiVoucherListFragment.class), new Pair[]{new Pair("passengers", passengers), new Pair("trip_id", Long.valueOf(tripId)), new Pair("company_id", Long.valueOf(companyId)), new Pair("vouchers", vouchers), new Pair("is_user", Boolean.valueOf(isLoaded)), new Pair("acceptation_status", state), new Pair("start_date", startDate), new Pair("end_date", endDate)}));
                break;
            }
            case PREPAYMENT: {
                AppNavigator viewModel = this.this$0.getViewModel();
                long tripId = this.this$0.getPresenter().tripId;
                long companyId = this.this$0.getPresenter().companyId;
                List expenses = this.this$0.getPresenter().expenses;
                List passengers = this.this$0.getPresenter().passengers;
                LoginState loginState = this.this$0.getPresenter().loginState;
                TalleTraFragment.Companion companion = TalleTraFragment.Companion;
                // The expense list, passengers and login state are sent as read from the presenter
                // at click time.
                viewModel.replaceWith(FragmentScreenKt.fragmentScreen(Reflection.getOrCreateKotlinClass(TalleTraFragment.class), new Pair[]{new Pair("trip_id", Long.valueOf(tripId)), new Pair("company_id", Long.valueOf(companyId)), new Pair("trip_expenses", expenses), new Pair("passengers", passengers), new Pair("login_state", loginState)}));
                break;
            }
            case ATTACHMENTS: {
                AppNavigator viewModel = this.this$0.getViewModel();
                long tripId = this.this$0.getPresenter().tripId;
                TripFilesFragment.Companion companion = TripFilesFragment.companion;
                // Attachments need only the trip id.
                viewModel.replaceWith(FragmentScreenKt.fragmentScreen(Reflection.getOrCreateKotlinClass(TripFilesFragment.class), new Pair[]{new Pair("trip_id", Long.valueOf(tripId))}));
                break;
            }
            // Any other entry navigates nowhere but still returns true below.
            default:
                break;
        }
        // Boolean.TRUE is returned on every path, including when nothing was opened.
        return Boolean.TRUE;
    }
}
