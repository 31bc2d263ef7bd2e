/*
 * Runs one of fifteen click behaviours, picked by the action code given at construction, and each
 * one treats the target object as a different fragment or list item type. Several codes open a
 * bottom sheet as a child of the target fragment, with arguments built from that fragment's
 * presenter. Others check checkout state before going on, publish a filter on an event bus, or
 * forward the click to a callback stored on a list item. Action and target are final, so one
 * listener always does the same thing. The code and the target's type must match, because each
 * branch casts target without checking its class.
 */
package listeners;

import fragments.FragmentInstantiator;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.module.SearchParam;
import app.events.EventBus;
import app.hotel.room.HotelRoomItem;
import app.passenger.items.PassengerItem;
import app.ui.items.AddEntryItem;
import kotlinx.coroutines.BuildersKt;
import app.tripdetails.SetPassengersCoroutineKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.time.LocalDate;

import androidx.core.os.BundleKt;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.reflect.KClass;
import kotlin.reflect.KProperty;

import moxy.PresenterScopeKt;

import kotlin.Pair;
import kotlin.Unit;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.RoutePointDirection;
import ru.cybenia.app.domain.model.UserProfile;
import ru.cybenia.app.domain.model.params.AlraBexTicketFilter;
import ru.cybenia.app.domain.model.service.Passenger;
import ru.cybenia.app.domain.model.service.ServiceType;
import ru.cybenia.app.presentation.variant.cyronor.checkout.CyroNorCheckoutPresenter;
import ru.cybenia.app.presentation.variant.avia.filters.AviaVariantFiltersPresenter;
import ru.cybenia.app.presentation.variant.train.filter.TrainDetailedFilterPresenter;
import ru.cybenia.app.ui.fragment.selector.CalendarSelectorBottomSheetFragment;
import ru.cybenia.app.ui.fragment.selector.TransferAddressSelectorBottomSheetFragment;
import ru.cybenia.app.ui.fragment.variant.additional.transfer.AdditionalServiceTransferFragment;
import ru.cybenia.app.ui.fragment.variant.additional.alrabex.AdditionalServiceAlraBexFragment;
import ru.cybenia.app.ui.fragment.variant.cyronor.CyroNorCheckoutFragment;
import ru.cybenia.app.ui.fragment.variant.avia.checkout.AviaVariantCheckoutFragment;
import ru.cybenia.app.ui.fragment.variant.avia.filter.AviaDetailedFilterFragment;
import ru.cybenia.app.ui.fragment.variant.bus.checkout.BusVariantCheckoutFragment;
import ru.cybenia.app.ui.fragment.variant.hotel.checkout.HotelVariantCheckoutFragment;
import ru.cybenia.app.ui.fragment.variant.hotel.filters.HotelDetailedFilterFragment;
import ru.cybenia.app.ui.fragment.variant.hotel.filters.HotelSortTypeBottomSheetFragment;
import ru.cybenia.app.ui.fragment.variant.train.checkout.TorraVanCheckoutFragment;
import ru.cybenia.app.ui.fragment.variant.train.filter.TrainDetailedFilterFragment;

public final class FragmentActionClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick. Values 0 to 13 each have their own case, and any other value,
     * negative ones included, falls to the default branch, which treats target as a HotelRoomItem.
     */
    public final int action;
    /**
     * The fragment or item that the chosen branch acts on. Its runtime class must match the
     * branch's cast or a ClassCastException is thrown. A null target passes the cast but then
     * fails the Kotlin not-null parameter check.
     */
    public final Object target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Serves as a flag in the checkout branch: it holds Unit.INSTANCE when the passenger check
        // passes and null when it fails.
        Unit unit;
        // Only the action 3 branch assigns l. It stays null when the presenter has no minimum
        // date, which puts a null min_date into the bundle.
        Long l = null;
        switch (this.action) {
            case 0:
                Fragment this$0 = (AdditionalServiceTransferFragment) this.target;
                AdditionalServiceTransferFragment.TransferFragmentCompanion companion = AdditionalServiceTransferFragment.Companion;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Each bottom sheet is built from its KClass, the child manager's fragment
                // factory, the context's class loader and an argument bundle. The class's simple
                // name becomes the tag it is shown under.
                KClass a = Reflection.getOrCreateKotlinClass(TransferAddressSelectorBottomSheetFragment.class);
                Pair[] pairArr = new Pair[1];
                // The address picker gets a single argument: the arrival direction.
                pairArr[0] = new Pair("direction", RoutePointDirection.ARRIVAL);
                String e = a.getSimpleName();
                FragmentManager childFragmentManager = this$0.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
                // requireContext throws if the fragment is not attached, so this click must arrive
                // while the target is attached.
                Context requireContext = this$0.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                ((TransferAddressSelectorBottomSheetFragment) FragmentInstantiator.instantiate(a, childFragmentManager.getFragmentFactory(), requireContext.getClassLoader(), BundleKt.bundleOf(Arrays.copyOf(pairArr, 1)))).show(this$0.getChildFragmentManager(), e);
                return;
            case 1:
                AdditionalServiceAlraBexFragment this$02 = (AdditionalServiceAlraBexFragment) this.target;
                AdditionalServiceAlraBexFragment.AlraBexFragmentCompanion alraBexFragmentCompanion = AdditionalServiceAlraBexFragment.Companion;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                CalendarSelectorBottomSheetFragment.Companion companion2 = CalendarSelectorBottomSheetFragment.Companion;
                KClass a2 = Reflection.getOrCreateKotlinClass(CalendarSelectorBottomSheetFragment.class);
                Pair[] pairArr2 = new Pair[6];
                AlraBexTicketFilter alraBexTicketFilter = this$02.getPresenter().filter;
                LocalDate date;
                // default_date is null when the presenter has no filter or the filter has no date.
                // Dates travel as epoch days, so 1970-01-11 becomes 10.
                pairArr2[0] = new Pair("default_date", (alraBexTicketFilter == null || (date = alraBexTicketFilter.getDate()) == null) ? null : Long.valueOf(date.toEpochDay()));
                LocalDate localDate = this$02.getPresenter().dateFrom;
                // min_date and max_date bound the calendar by the presenter's dateFrom and dateTo,
                // and each is null when unset.
                pairArr2[1] = new Pair("min_date", localDate != null ? Long.valueOf(localDate.toEpochDay()) : null);
                LocalDate localDate2 = this$02.getPresenter().dateTo;
                pairArr2[2] = new Pair("max_date", localDate2 != null ? Long.valueOf(localDate2.toEpochDay()) : null);
                // The other arguments are fixed: a train service type, a one-way pick (is_return
                // false) and point index 0.
                pairArr2[3] = new Pair("service_type", ServiceType.TRAIN);
                pairArr2[4] = new Pair("is_return", Boolean.FALSE);
                pairArr2[5] = new Pair("multi_point_index", 0);
                String e2 = a2.getSimpleName();
                FragmentManager childFragmentManager2 = this$02.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager2, "getChildFragmentManager(...)");
                Context requireContext2 = this$02.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext(...)");
                ((CalendarSelectorBottomSheetFragment) FragmentInstantiator.instantiate(a2, childFragmentManager2.getFragmentFactory(), requireContext2.getClassLoader(), BundleKt.bundleOf(Arrays.copyOf(pairArr2, 6)))).show(this$02.getChildFragmentManager(), e2);
                return;
            case 2:
                CyroNorCheckoutFragment this$03 = (CyroNorCheckoutFragment) this.target;
                CyroNorCheckoutFragment.Companion companion3 = CyroNorCheckoutFragment.Companion;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                // This branch only reads presenter state. It moves on to trip handling when three
                // checks pass, and otherwise shows one of two messages.
                CyroNorCheckoutPresenter presenter = this$03.getPresenter();
                List<Passenger> passengers = presenter.getCheckoutData().getPassengers();
                UserProfile userProfile = presenter.userProfile;
                // z is the trip data check. It passes when no trip is required. When one is,
                // pre-approved mode needs a selected pre-approved trip, and otherwise a user
                // profile must exist and fieldValues must hold a key for every required field.
                Set<?> keySet = presenter.fieldValues.keySet();
                // Checkout goes on only when the trip data, the trip fields and every passenger's document are filled in
                boolean z = !(presenter.isTripRequired() && (presenter.usePreApprovedTrip ? presenter.getCheckoutData().getSelectedPreApprovedTrip() == null : userProfile == null || !keySet.containsAll(presenter.requiredFields)));
                // z2 passes when trip fields are not required or no trip is required. Otherwise
                // both the first and second trip fields must be set.
                boolean z2 = !presenter.tripFieldsRequired || !presenter.isTripRequired() || (presenter.firstTripField != null && presenter.secondTripField != null);
                // An empty passenger list fails the check, and so does any passenger without a
                // selected document. The loop stops at the first such passenger.
                if (passengers.isEmpty() || passengers.size() != presenter.getCheckoutData().getPassengers().size()) {
                    unit = null;
                } else {
                    Iterator<Passenger> it = passengers.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            unit = Unit.INSTANCE;
                            break;
                        }
                        if (((Passenger) it.next()).getSelectedDocument() == null) {
                            unit = null;
                            break;
                        }
                    }
                }
                // Example: a trip is required, pre-approved mode is off, the profile exists, all
                // required keys are filled, both trip fields are set, and two passengers each have
                // a document. All three checks pass and proceedWithTrip runs.
                if (unit != null && z && z2) {
                    if (presenter.isTripRequired()) {
                        presenter.proceedWithTrip();
                        return;
                    } else {
                        // When no trip is required, setPassengersToTrip is launched in the
                        // presenter's coroutine scope with default start. launch returns at once,
                        // so the click handler finishes before that work does.
                        BuildersKt.launch(PresenterScopeKt.getPresenterScope(presenter), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> SetPassengersCoroutineKt.setPassengersToTrip(presenter, continuation));
                        return;
                    }
                }
                // The not-found message appears only in pre-approved mode with no trip selected
                // and no pre-approved trips available. Every other failure, including a passenger
                // without a document, gets the generic invalid-fields message.
                if (presenter.usePreApprovedTrip && presenter.getCheckoutData().getSelectedPreApprovedTrip() == null && !presenter.hasPreApprovedTrips) {
                    presenter.getMessageHandler().showMessage(R.string.trip_approved_not_found);
                    return;
                } else {
                    presenter.getMessageHandler().showMessage(R.string.message_trip_create_fields_invalid);
                    return;
                }
            case 3:
                AviaVariantCheckoutFragment this$04 = (AviaVariantCheckoutFragment) this.target;
                AviaVariantCheckoutFragment.Companion companion4 = AviaVariantCheckoutFragment.Companion;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                KClass a3 = Reflection.getOrCreateKotlinClass(CalendarSelectorBottomSheetFragment.class);
                // The avia calendar passes a default date and a minimum date but no maximum, an
                // unknown service type, and multi_point_index 1 where the other calendar branches
                // pass 0.
                Pair[] pairArr3 = new Pair[4];
                LocalDate localDate3 = this$04.getPresenter().getDefaultDate();
                pairArr3[0] = new Pair("default_date", localDate3 != null ? Long.valueOf(localDate3.toEpochDay()) : null);
                LocalDate localDate4 = this$04.getPresenter().getMinDate();
                if (localDate4 != null) {
                    l = Long.valueOf(localDate4.toEpochDay());
                }
                pairArr3[1] = new Pair("min_date", l);
                pairArr3[2] = new Pair("service_type", ServiceType.UNKNOWN);
                pairArr3[3] = new Pair("multi_point_index", 1);
                String e3 = a3.getSimpleName();
                FragmentManager childFragmentManager3 = this$04.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager3, "getChildFragmentManager(...)");
                Context requireContext3 = this$04.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext3, "requireContext(...)");
                ((CalendarSelectorBottomSheetFragment) FragmentInstantiator.instantiate(a3, childFragmentManager3.getFragmentFactory(), requireContext3.getClassLoader(), BundleKt.bundleOf(Arrays.copyOf(pairArr3, 4)))).show(this$04.getChildFragmentManager(), e3);
                return;
            case 4:
                AviaDetailedFilterFragment this$05 = (AviaDetailedFilterFragment) this.target;
                AviaDetailedFilterFragment.Companion companion5 = AviaDetailedFilterFragment.Companion;
                Intrinsics.checkNotNullParameter(this$05, "this$0");
                AviaVariantFiltersPresenter requirePresenter = this$05.requirePresenter();
                // The current filter is published on the presenter's event bus before the view
                // state is told that the filters changed.
                requirePresenter.getEventBus().publish(new SearchParam.AviaDetailedFilterParam(requirePresenter.getFilter()));
                requirePresenter.getViewState().onFiltersUpdated();
                return;
            case 5:
                BusVariantCheckoutFragment this$06 = (BusVariantCheckoutFragment) this.target;
                BusVariantCheckoutFragment.Companion companion6 = BusVariantCheckoutFragment.Companion;
                Intrinsics.checkNotNullParameter(this$06, "this$0");
                KClass a4 = Reflection.getOrCreateKotlinClass(CalendarSelectorBottomSheetFragment.class);
                // Bus checkout opens the same calendar with only default_date, an unknown service
                // type and index 0. A null default date is passed as null.
                Pair[] pairArr4 = new Pair[3];
                LocalDate localDate5 = this$06.getPresenter().getDefaultDate();
                pairArr4[0] = new Pair("default_date", localDate5 != null ? Long.valueOf(localDate5.toEpochDay()) : null);
                pairArr4[1] = new Pair("service_type", ServiceType.UNKNOWN);
                pairArr4[2] = new Pair("multi_point_index", 0);
                String e4 = a4.getSimpleName();
                FragmentManager childFragmentManager4 = this$06.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager4, "getChildFragmentManager(...)");
                Context requireContext4 = this$06.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext4, "requireContext(...)");
                ((CalendarSelectorBottomSheetFragment) FragmentInstantiator.instantiate(a4, childFragmentManager4.getFragmentFactory(), requireContext4.getClassLoader(), BundleKt.bundleOf(Arrays.copyOf(pairArr4, 3)))).show(this$06.getChildFragmentManager(), e4);
                return;
            case 6:
                HotelVariantCheckoutFragment this$07 = (HotelVariantCheckoutFragment) this.target;
                HotelVariantCheckoutFragment.Companion companion7 = HotelVariantCheckoutFragment.Companion;
                Intrinsics.checkNotNullParameter(this$07, "this$0");
                KClass a5 = Reflection.getOrCreateKotlinClass(CalendarSelectorBottomSheetFragment.class);
                // Hotel checkout builds the same three arguments as the bus branch, taking
                // default_date from its own presenter.
                Pair[] pairArr5 = new Pair[3];
                LocalDate localDate6 = this$07.getPresenter().getDefaultDate();
                pairArr5[0] = new Pair("default_date", localDate6 != null ? Long.valueOf(localDate6.toEpochDay()) : null);
                pairArr5[1] = new Pair("service_type", ServiceType.UNKNOWN);
                pairArr5[2] = new Pair("multi_point_index", 0);
                String e5 = a5.getSimpleName();
                FragmentManager childFragmentManager5 = this$07.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager5, "getChildFragmentManager(...)");
                Context requireContext5 = this$07.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext5, "requireContext(...)");
                ((CalendarSelectorBottomSheetFragment) FragmentInstantiator.instantiate(a5, childFragmentManager5.getFragmentFactory(), requireContext5.getClassLoader(), BundleKt.bundleOf(Arrays.copyOf(pairArr5, 3)))).show(this$07.getChildFragmentManager(), e5);
                return;
            case 7:
                HotelDetailedFilterFragment this$08 = (HotelDetailedFilterFragment) this.target;
                HotelDetailedFilterFragment.Companion companion8 = HotelDetailedFilterFragment.Companion;
                Intrinsics.checkNotNullParameter(this$08, "this$0");
                KClass a6 = Reflection.getOrCreateKotlinClass(HotelSortTypeBottomSheetFragment.class);
                Pair[] pairArr6 = new Pair[1];
                // The sort sheet opens with the sort type currently held in the presenter's
                // filter.
                pairArr6[0] = new Pair("sort_type", this$08.getPresenter().filter.getHotelSortType());
                String e6 = a6.getSimpleName();
                FragmentManager childFragmentManager6 = this$08.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager6, "getChildFragmentManager(...)");
                Context requireContext6 = this$08.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext6, "requireContext(...)");
                ((HotelSortTypeBottomSheetFragment) FragmentInstantiator.instantiate(a6, childFragmentManager6.getFragmentFactory(), requireContext6.getClassLoader(), BundleKt.bundleOf(Arrays.copyOf(pairArr6, 1)))).show(this$08.getChildFragmentManager(), e6);
                return;
            case 8:
                TorraVanCheckoutFragment this$09 = (TorraVanCheckoutFragment) this.target;
                TorraVanCheckoutFragment.Companion companion9 = TorraVanCheckoutFragment.Companion;
                Intrinsics.checkNotNullParameter(this$09, "this$0");
                KClass a7 = Reflection.getOrCreateKotlinClass(CalendarSelectorBottomSheetFragment.class);
                // TorraVan checkout repeats the three-argument calendar call of the bus and hotel
                // branches.
                Pair[] pairArr7 = new Pair[3];
                LocalDate localDate7 = this$09.getPresenter().getDefaultDate();
                pairArr7[0] = new Pair("default_date", localDate7 != null ? Long.valueOf(localDate7.toEpochDay()) : null);
                pairArr7[1] = new Pair("service_type", ServiceType.UNKNOWN);
                pairArr7[2] = new Pair("multi_point_index", 0);
                String e7 = a7.getSimpleName();
                FragmentManager childFragmentManager7 = this$09.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager7, "getChildFragmentManager(...)");
                Context requireContext7 = this$09.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext7, "requireContext(...)");
                ((CalendarSelectorBottomSheetFragment) FragmentInstantiator.instantiate(a7, childFragmentManager7.getFragmentFactory(), requireContext7.getClassLoader(), BundleKt.bundleOf(Arrays.copyOf(pairArr7, 3)))).show(this$09.getChildFragmentManager(), e7);
                return;
            case 9:
                TrainDetailedFilterFragment this$010 = (TrainDetailedFilterFragment) this.target;
                TrainDetailedFilterFragment.Companion companion10 = TrainDetailedFilterFragment.Companion;
                Intrinsics.checkNotNullParameter(this$010, "this$0");
                TrainDetailedFilterPresenter presenter2 = this$010.getPresenter();
                ((EventBus) presenter2.service.getValue()).publish(new SearchParam.TrainDetailedFilterParam(presenter2.getFilter()));
                presenter2.getViewState().onFiltersUpdated();
                return;
            case 10:
                AddEntryItem item = (AddEntryItem) this.target;
                int i = AddEntryItem.AddEntryViewHolder.$stable;
                Intrinsics.checkNotNullParameter(item, "$item");
                // The entry item's click goes to its clickHandler, which takes no arguments.
                item.clickHandler.invoke();
                return;
            case 11:
                PassengerItem this$011 = (PassengerItem) this.target;
                Intrinsics.checkNotNullParameter(this$011, "this$0");
                // onRemoveClick is optional. When set, it receives the clicked item itself; when
                // null, the click is ignored.
                Function1<PassengerItem, Unit> function1 = this$011.onRemoveClick;
                if (function1 != null) {
                    function1.invoke(this$011);
                    return;
                }
                return;
            case 12:
                app.ui.cyronor.PassengerItem this$012 = (app.ui.cyronor.PassengerItem) this.target;
                Intrinsics.checkNotNullParameter(this$012, "this$0");
                Function1<app.ui.cyronor.PassengerItem, Unit> function12 = this$012.onAlleVoClick;
                // onAlleVoClick is optional. When it is null, the click does nothing.
                if (function12 != null) {
                    function12.invoke(this$012);
                    return;
                }
                return;
            case 13:
                app.trip.items.PassengerItem this$013 = (app.trip.items.PassengerItem) this.target;
                Intrinsics.checkNotNullParameter(this$013, "this$0");
                // onTripClick takes no argument, unlike the callbacks of the other passenger
                // items, which receive the item.
                this$013.onTripClick.invoke();
                return;
            default:
                HotelRoomItem this$014 = (HotelRoomItem) this.target;
                KProperty<Object>[] kPropertyArr = HotelRoomItem.PROPERTIES;
                Intrinsics.checkNotNullParameter(this$014, "this$0");
                // The room listener receives the item's room rather than the item.
                this$014.roomClickListener.invoke(this$014.room);
                return;
        }
    }

    /**
     * The constructor takes target first and action second, the reverse of the field order.
     */
    public FragmentActionClickListener(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }
}
