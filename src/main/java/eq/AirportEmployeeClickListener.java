/*
 * Handles two kinds of click on the checkout fragment, chosen by the listener's mode. Mode 0 opens
 * the airport selector for an arrival point at multi-point index 0. Any other mode first
 * re-registers the presenter's documents listener on the event bus for user-profile search
 * parameters. It then opens the employee selector, limited to the filter's company and to active
 * employees, with adding disabled, flagged as a new trip and preselecting the current user. Each
 * sheet is instantiated through the child fragment manager's factory and the context class loader,
 * then shown under its simple class name.
 */
package eq;

import fragments.FragmentInstantiator;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentManager;


import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.util.Arrays;

import androidx.core.os.BundleKt;

import kotlin.reflect.KClass;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;

import ru.cybenia.app.domain.model.RoutePointDirection;
import ru.cybenia.app.domain.model.UserProfile;
import ru.cybenia.app.presentation.variant.alrabex.checkout.AlraBexCheckoutPresenter;
import ru.cybenia.app.ui.fragment.selector.AirportSelectorBottomSheetFragment;
import ru.cybenia.app.ui.fragment.selector.EmployeeSelectorBottomSheetFragment;
import ru.cybenia.app.ui.fragment.variant.alrabex.checkout.AlraBexCheckoutFragment;

import app.module.SearchParam;

public final class AirportEmployeeClickListener implements View.OnClickListener {
    /**
     * 0 picks the airport sheet; every other value runs the employee branch.
     */
    public final int mode;
    public final AlraBexCheckoutFragment fragment;

    public AirportEmployeeClickListener(AlraBexCheckoutFragment alraBexCheckoutFragment, int mode) {
        this.mode = mode;
        this.fragment = alraBexCheckoutFragment;
    }

    public final void onClick(View view) {
        int mode = this.mode;
        AlraBexCheckoutFragment alraBexCheckoutFragment = this.fragment;
        switch (mode) {
            case 0:
                AlraBexCheckoutFragment.Companion companion = AlraBexCheckoutFragment.Companion;
                // Fails with an exception if the stored fragment is null, before any sheet is
                // built.
                Intrinsics.checkNotNullParameter(alraBexCheckoutFragment, "this$0");
                KClass airportClass = Reflection.getOrCreateKotlinClass(AirportSelectorBottomSheetFragment.class);
                Pair[] pairArr = new Pair[2];
                // Unlike the departure sheet in AirportCalendarClickListener, this one asks for an
                // arrival point at index 0.
                pairArr[0] = new Pair("direction", RoutePointDirection.ARRIVAL);
                pairArr[1] = new Pair("multi_point_index", 0);
                String airportTag = airportClass.getSimpleName();
                FragmentManager childFragmentManager = alraBexCheckoutFragment.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
                Context requireContext = alraBexCheckoutFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                ((AirportSelectorBottomSheetFragment) FragmentInstantiator.instantiate(airportClass, childFragmentManager.getFragmentFactory(), requireContext.getClassLoader(), BundleKt.bundleOf(Arrays.copyOf(pairArr, 2)))).show(alraBexCheckoutFragment.getChildFragmentManager(), airportTag);
                return;
            default:
                AlraBexCheckoutFragment.Companion companion2 = AlraBexCheckoutFragment.Companion;
                Intrinsics.checkNotNullParameter(alraBexCheckoutFragment, "this$0");
                AlraBexCheckoutPresenter presenter = alraBexCheckoutFragment.getPresenter();
                // re-subscribe so the listener is registered only once
                presenter.getEventBus().unsubscribe(presenter.documentsListener);
                // The subscription is keyed by the Kotlin class of UserProfileParam, so the
                // documents listener receives events of that type from the bus.
                presenter.getEventBus().subscribe(Reflection.getOrCreateKotlinClass(SearchParam.UserProfileParam.class), presenter.documentsListener);
                EmployeeSelectorBottomSheetFragment.Companion companion3 = EmployeeSelectorBottomSheetFragment.Companion;
                Class<EmployeeSelectorBottomSheetFragment> cls = EmployeeSelectorBottomSheetFragment.class;
                KClass employeeClass = Reflection.getOrCreateKotlinClass(cls);
                Pair[] pairArr2 = new Pair[5];
                pairArr2[0] = new Pair("company_id", alraBexCheckoutFragment.getPresenter().getFilter().getCompanyId());
                // One Boolean.TRUE value serves both only_active and is_new_trip.
                Boolean bool = Boolean.TRUE;
                pairArr2[1] = new Pair("only_active", bool);
                pairArr2[2] = new Pair("is_allowed_to_add", Boolean.FALSE);
                pairArr2[3] = new Pair("is_new_trip", bool);
                UserProfile userProfile = alraBexCheckoutFragment.getPresenter().userProfile;
                // Always a one-element long array. With a profile whose id is 42 it holds 42, and
                // with no profile it holds 0.
                pairArr2[4] = new Pair("employees_ids", CollectionsKt.toLongArray(CollectionsKt.listOf(userProfile != null ? userProfile.getId() : 0L)));
                String employeeTag = employeeClass.getSimpleName();
                FragmentManager childFragmentManager2 = alraBexCheckoutFragment.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager2, "getChildFragmentManager(...)");
                Context requireContext2 = alraBexCheckoutFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext(...)");
                ((EmployeeSelectorBottomSheetFragment) FragmentInstantiator.instantiate(employeeClass, childFragmentManager2.getFragmentFactory(), requireContext2.getClassLoader(), BundleKt.bundleOf(Arrays.copyOf(pairArr2, 5)))).show(alraBexCheckoutFragment.getChildFragmentManager(), employeeTag);
                return;
        }
    }
}
