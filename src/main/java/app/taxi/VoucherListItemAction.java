/*
 * Reacts to a click on a passenger's row in the taxi voucher list, invoked as a three-argument
 * function with the view, the item and its position. Depending on the presenter's acceptation
 * state and the passenger's phone, it shows an error, opens the voucher bottom sheet for that
 * passenger, or navigates to the passenger's profile editor. The sheet is shown in the list
 * fragment's child fragment manager, tagged with the sheet class's qualified name. Any sheet
 * already held under that tag is removed first.
 */
package app.taxi;

import com.mikepenz.fastadapter.IItem;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import fragments.FragmentInstantiator;

import java.util.Arrays;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import app.trip.items.PassengerVouchersItem;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.allevo.AcceptationState;
import ru.cybenia.app.ui.fragment.trips.details.taxi.TaxiVoucherBottomSheetFragment;
import ru.cybenia.app.ui.fragment.trips.details.taxi.TaxiVoucherListFragment;

import app.module.FragmentNavFactory;

import app.task.ViewUtils;

public final class VoucherListItemAction extends Lambda implements Function3 {
    public final TaxiVoucherListFragment fragment;

    public VoucherListItemAction(TaxiVoucherListFragment taxiVoucherListFragment) {
        super(3);
        this.fragment = taxiVoucherListFragment;
    }

    @Override
    public final Object invoke(Object viewArg, Object itemArg, Object positionArg) {
        View view = (View) viewArg;
        IItem listItem = (IItem) itemArg;
        ((Number) positionArg).intValue();
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(listItem, "item");
        PassengerVouchersItem passengerVouchersItem = (PassengerVouchersItem) listItem;
        AcceptationState acceptationState = this.fragment.getPresenter().acceptationState;
        // An unset acceptationState throws UninitializedPropertyAccessException instead of being
        // treated as a state.
        if (acceptationState == null) {
            Intrinsics.throwUninitializedPropertyAccessException("acceptationState");
            throw null;
        }
        // While acceptation is WAITING, neither the sheet nor the editor opens; only the service
        // acceptation error is shown.
        if (acceptationState == AcceptationState.WAITING) {
            this.fragment.getPresenter().showError(ViewUtils.getString(R.string.service_acceptation_error));
        } else if (passengerVouchersItem.passenger.getPhoneNumberCorrect()) {
            TaxiVoucherListFragment taxiVoucherListFragment = this.fragment;
            // The sheet receives the trip, the passenger's id and phone number, and the start and
            // end dates from the list presenter.
            Pair[] pairs = {new Pair("trip_id", taxiVoucherListFragment.getPresenter().tripId), new Pair("user_id", passengerVouchersItem.passenger.getPassengerId()), new Pair("user_phone_number", passengerVouchersItem.passenger.getPhoneNumber()), new Pair("start_date", taxiVoucherListFragment.getPresenter().startDate), new Pair("end_date", taxiVoucherListFragment.getPresenter().endDate)};
            KClass<?> fragmentClass = Reflection.getOrCreateKotlinClass(TaxiVoucherBottomSheetFragment.class);
            String tag = fragmentClass.getQualifiedName();
            FragmentManager childFragmentManager = taxiVoucherListFragment.getChildFragmentManager();
            Fragment existingFragment = childFragmentManager.findFragmentByTag(tag);
            // An earlier sheet under the same tag is removed first. commit schedules the removal
            // rather than running it immediately.
            if (existingFragment != null) {
                FragmentManager removeManager = taxiVoucherListFragment.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(removeManager, "getChildFragmentManager(...)");
                FragmentTransaction transaction = removeManager.beginTransaction();
                transaction.remove(existingFragment);
                transaction.commit();
            }
            FragmentManager showManager = taxiVoucherListFragment.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(showManager, "getChildFragmentManager(...)");
            Context context = taxiVoucherListFragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
            Bundle arguments = BundleKt.bundleOf(Arrays.copyOf(pairs, 5));
            ((TaxiVoucherBottomSheetFragment) FragmentInstantiator.instantiate(fragmentClass, showManager.getFragmentFactory(), context.getClassLoader(), arguments)).show(taxiVoucherListFragment.getChildFragmentManager(), tag);
        } else {
            // A passenger whose phone number is not marked correct is sent to profile editing,
            // with the presenter's owner id and editable flag, replacing the current screen.
            this.fragment.getNavigator().replaceWith(FragmentNavFactory.profileEditArgs(passengerVouchersItem.passenger.getPassengerId(), false, false, this.fragment.getPresenter().ownerId, null, this.fragment.getPresenter().isEditable, 16));
        }
        return Unit.INSTANCE;
    }
}
