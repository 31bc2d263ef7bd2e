/*
 * Handles a tap on an item of the trip employees list, where the tapped item must be a
 * PassengerItem. Its passenger id is combined with the presenter's trip id and edit permission
 * into profile-edit arguments, which are passed to the navigator's replaceWith. The clicked view
 * and the position are not used.
 */
package app.trip.employees;

import android.view.View;

import com.mikepenz.fastadapter.IItem;

import app.module.FragmentNavFactory;
import app.navigation2.AppNavigator;
import app.trip.items.PassengerItem;

import functions.FilterDelegate;

import kotlin.Unit;

import ru.cybenia.app.ui.fragment.trips.details.employees.TripEmployeesFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TripEmployeesItemClickAction extends Lambda<Object> implements FilterDelegate {
    public final TripEmployeesFragment fragment;

    public TripEmployeesItemClickAction(TripEmployeesFragment tripEmployeesFragment) {
        super(3);
        this.fragment = tripEmployeesFragment;
    }

    @Override
    public final Object invoke(Object viewArg, Object itemArg, Object positionArg) {
        View view = (View) viewArg;
        IItem listItem = (IItem) itemArg;
        ((Number) positionArg).intValue();
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(listItem, "item");
        AppNavigator viewModel = this.fragment.getViewModel();
        long passengerId = ((PassengerItem) listItem).passenger.getPassengerId();
        boolean canEdit = this.fragment.getPresenter().canEdit;
        long tripId = this.fragment.getPresenter().tripId;
        viewModel.replaceWith(FragmentNavFactory.profileEditArgs(passengerId, false, false, tripId, null, canEdit, 16));
        return Unit.INSTANCE;
    }
}
