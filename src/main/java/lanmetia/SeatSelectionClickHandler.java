/*
 * Handles a tap on a passenger row in checkout by opening BusSeatSelectorBottomSheet with the
 * passenger's ID, the seats not yet assigned, and the first bus tariff. It reads three pieces of
 * presenter state: the seats list, the seatNumbers map and busPlaces. Nothing opens when the
 * presenter has no seats at all. As with the facility sheet, an existing sheet under the
 * class-name tag is removed before the new one is shown.
 */
package lanmetia;

import android.content.Context;
import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import fragments.FragmentInstantiator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import app.passenger.ui.PassengerEditItem;

import ru.cybenia.app.domain.model.service.Passenger;
import ru.cybenia.app.domain.model.variant.bus.BusPlaces;
import ru.cybenia.app.domain.model.variant.bus.SeatType;
import ru.cybenia.app.presentation.variant.bus.checkout.BusVariantCheckoutPresenter;
import ru.cybenia.app.ui.fragment.variant.bus.checkout.BusVariantCheckoutFragment;
import ru.cybenia.app.ui.fragment.variant.bus.selector.BusSeatSelectorBottomSheet;

import com.mikepenz.fastadapter.binding.ModelAbstractBindingItem;

public final class SeatSelectionClickHandler extends Lambda implements Function3 {
    public final BusVariantCheckoutFragment fragment;

    @Override
    public final Object invoke(Object view, Object item, Object position) {
        // Any item that is not a PassengerEditItem throws ClassCastException here.
        ModelAbstractBindingItem abstractItem = (PassengerEditItem) item;
        BusVariantCheckoutFragment busVariantCheckoutFragment = this.fragment;
        Passenger data = (Passenger) abstractItem.getModel();
        // passengerId is null when the row has no passenger model, and that null is passed on in
        // the bundle.
        Long passengerId = data != null ? Long.valueOf(data.getPassengerId()) : null;
        BusVariantCheckoutPresenter presenter = this.fragment.getPresenter();
        // Keep only seats whose number is not already assigned
        ArrayList arrayList = new ArrayList();
        for (Object element : presenter.seats) {
            // Only the map's values are compared, so a seat taken by any passenger is excluded,
            // the tapped passenger's own seat included; if seatNumbers holds the single value 2,
            // seats 1, 2, 3 filter down to 1 and 3. Each element must be a SeatType.Seat.
            if (!presenter.seatNumbers.values().contains(((SeatType.Seat) element).getNumber())) {
                arrayList.add(element);
            }
        }
        BusPlaces places = this.fragment.getPresenter().busPlaces;
        BusPlaces.BusTariff tariff = null;
        // tariff stays null if busPlaces is null, its tariff list is null, or the list is empty.
        if (places != null) {
            List<BusPlaces.BusTariff> list = places.getTariffs();
            if (list != null) {
                tariff = CollectionsKt.firstOrNull(list);
            }
        }
        // The guard tests the full seats list, not the filtered one, so when every seat is already
        // assigned the sheet still opens with an empty "seats" list.
        if (!busVariantCheckoutFragment.getPresenter().seats.isEmpty()) {
            Class<?> aClass = BusSeatSelectorBottomSheet.class;
            Pair[] pairArr = {new Pair("passenger_id", passengerId), new Pair("seats", arrayList), new Pair("key_fare", tariff)};
            KClass<?> orCreateKotlinClass = Reflection.getOrCreateKotlinClass(aClass);
            String tag = orCreateKotlinClass.getSimpleName();
            Fragment existingSheet = busVariantCheckoutFragment.getChildFragmentManager().findFragmentByTag(tag);
            // The old sheet's removal is committed before the new instance is shown under the same
            // tag.
            if (existingSheet != null) {
                FragmentTransaction transaction = busVariantCheckoutFragment.getChildFragmentManager().beginTransaction();
                transaction.remove(existingSheet);
                transaction.commit();
            }
            FragmentManager childFragmentManager = busVariantCheckoutFragment.getChildFragmentManager();
            Context requireContext = busVariantCheckoutFragment.requireContext();
            Bundle bundle = BundleKt.bundleOf(Arrays.copyOf(pairArr, pairArr.length));
            FragmentFactory fragmentFactory = childFragmentManager.getFragmentFactory();
            ClassLoader classLoader = requireContext.getClassLoader();
            Fragment instantiate = FragmentInstantiator.instantiate(orCreateKotlinClass, fragmentFactory, classLoader, bundle);
            BusSeatSelectorBottomSheet busSeatSelectorBottomSheet = (BusSeatSelectorBottomSheet) instantiate;
            busSeatSelectorBottomSheet.show(busVariantCheckoutFragment.getChildFragmentManager(), tag);
        }
        // Unit is returned whether or not a sheet was shown.
        return Unit.INSTANCE;
    }

    public SeatSelectionClickHandler(BusVariantCheckoutFragment busVariantCheckoutFragment) {
        // 3 is the arity, matching invoke's three parameters.
        super(3);
        this.fragment = busVariantCheckoutFragment;
    }
}
