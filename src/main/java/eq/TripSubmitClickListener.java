/*
 * Handles two kinds of click on the checkout fragment, chosen by the listener's mode. Mode 0
 * checks the presenter's state. If the checks pass, it launches a coroutine in the presenter's
 * scope: BookTicketContinuation for a new trip, SetPassengersToTripTask otherwise. If they fail,
 * the notifier shows an invalid-fields message. Any other mode opens the calendar selector for the
 * second date at multi-point index 1, preset to the second date and with the first date as its
 * minimum. All the state read here lives in the presenter.
 */
package eq;

import fragments.FragmentInstantiator;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;

import java.time.LocalDate;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import androidx.core.os.BundleKt;

import kotlin.reflect.KClass;

import app.norvoto.BookTicketContinuation;
import app.norvoto.SetPassengersToTripTask;

import moxy.PresenterScopeKt;

import kotlin.Pair;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.UserProfile;
import ru.cybenia.app.domain.model.service.Passenger;
import ru.cybenia.app.domain.model.service.ServiceType;
import ru.cybenia.app.presentation.variant.alrabex.checkout.AlraBexCheckoutPresenter;
import ru.cybenia.app.ui.fragment.selector.CalendarSelectorBottomSheetFragment;
import ru.cybenia.app.ui.fragment.variant.alrabex.checkout.AlraBexCheckoutFragment;

import kotlin.text.StringsKt;

public final class TripSubmitClickListener implements View.OnClickListener {
    /**
     * 0 runs the checks and submission; every other value opens the second-date calendar.
     */
    public final int mode;
    public final AlraBexCheckoutFragment fragment;

    public TripSubmitClickListener(AlraBexCheckoutFragment alraBexCheckoutFragment, int mode) {
        this.mode = mode;
        this.fragment = alraBexCheckoutFragment;
    }

    public final void onClick(View view) {
        boolean profileValid;
        boolean documentsValid;
        int mode = this.mode;
        AlraBexCheckoutFragment alraBexCheckoutFragment = this.fragment;
        switch (mode) {
            case 0:
                AlraBexCheckoutFragment.Companion companion = AlraBexCheckoutFragment.Companion;
                Intrinsics.checkNotNullParameter(alraBexCheckoutFragment, "this$0");
                AlraBexCheckoutPresenter presenter = alraBexCheckoutFragment.getPresenter();
                List<Passenger> passengers = presenter.getFilter().getPassengers();
                UserProfile userProfile = presenter.userProfile;
                Set keySet = presenter.filledFields.keySet();
                // The profile check applies only to new trips. It needs a user profile and every
                // required field among the filled fields' keys; for example, required {A, B} with
                // filled keys {A} fails.
                if (!presenter.isNewTrip()) {
                    profileValid = true;
                } else if (userProfile == null || !keySet.containsAll(presenter.requiredFields)) {
                    profileValid = false;
                } else {
                    profileValid = true;
                }
                // Stays true when dates are not required or the trip is not new; otherwise both
                // dates must be set.
                boolean datesValid = true;
                if (presenter.datesRequired) {
                    if (!presenter.isNewTrip()) {
                        datesValid = true;
                    } else if (presenter.firstDate == null || presenter.secondDate == null) {
                        datesValid = false;
                    } else {
                        datesValid = true;
                    }
                }
                // every passenger must have a selected document
                documentsValid = true;
                // A List is always a Collection, so this only skips the loop for an empty list,
                // which leaves documentsValid true. The loop stops at the first passenger without
                // a selected document.
                if (!(passengers instanceof Collection) || !passengers.isEmpty()) {
                    Iterator<Passenger> iterator = passengers.iterator();
                    while (iterator.hasNext()) {
                        if (iterator.next().getSelectedDocument() == null) {
                            documentsValid = false;
                            break;
                        }
                    }
                }
                // Besides the flags above, a second route, a time and a flight number that passes
                // the StringsKt.isBlank check are all required.
                if (documentsValid && profileValid && presenter.getFilter().getSecondRoute() != null && !StringsKt.isBlank(presenter.getFilter().getFlightNumber()) && presenter.getFilter().getTime() != null && datesValid) {
                    // Both branches hand off to a coroutine started with the default start mode
                    // and an empty extra context, so onClick returns without waiting for the
                    // booking or update to finish.
                    if (presenter.isNewTrip()) {
                        BuildersKt.launch(PresenterScopeKt.getPresenterScope(presenter), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new BookTicketContinuation(presenter, null));
                        return;
                    } else {
                        BuildersKt.launch(PresenterScopeKt.getPresenterScope(presenter), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SetPassengersToTripTask(presenter, null));
                        return;
                    }
                } else {
                    // One message covers every failed check; it does not say which field is
                    // missing.
                    presenter.getNotifier().showMessage(R.string.message_trip_create_fields_invalid);
                    return;
                }
            default:
                AlraBexCheckoutFragment.Companion companion2 = AlraBexCheckoutFragment.Companion;
                Intrinsics.checkNotNullParameter(alraBexCheckoutFragment, "this$0");
                KClass calendarClass = Reflection.getOrCreateKotlinClass(CalendarSelectorBottomSheetFragment.class);
                Pair[] pairArr = new Pair[4];
                LocalDate localDate = alraBexCheckoutFragment.getPresenter().secondDate;
                // Both dates are passed as Long epoch days. A missing date is sent as a null value
                // under its key; with no first date, for example, min_date is null.
                pairArr[0] = new Pair("default_date", localDate != null ? Long.valueOf(localDate.toEpochDay()) : null);
                LocalDate localDate2 = alraBexCheckoutFragment.getPresenter().firstDate;
                pairArr[1] = new Pair("min_date", localDate2 != null ? Long.valueOf(localDate2.toEpochDay()) : null);
                pairArr[2] = new Pair("service_type", ServiceType.UNKNOWN);
                // Index 1 here, against index 0 for the first-date calendar in
                // AirportCalendarClickListener.
                pairArr[3] = new Pair("multi_point_index", 1);
                String calendarTag = calendarClass.getSimpleName();
                FragmentManager childFragmentManager = alraBexCheckoutFragment.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
                Context requireContext = alraBexCheckoutFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                CalendarSelectorBottomSheetFragment calendarSelectorBottomSheetFragment = (CalendarSelectorBottomSheetFragment) FragmentInstantiator.instantiate(calendarClass, childFragmentManager.getFragmentFactory(), requireContext.getClassLoader(), BundleKt.bundleOf(Arrays.copyOf(pairArr, 4)));
                calendarSelectorBottomSheetFragment.show(alraBexCheckoutFragment.getChildFragmentManager(), calendarTag);
                return;
        }
    }
}
