/*
 * Opens the acceptation-route bottom sheet when the bound view is clicked. The constructor
 * captures the host fragment, the scheme list, the login state and the acceptation state. onClick
 * adds the trip id and the current passenger's id, read from the host's presenter at click time,
 * and packs all five values into an argument bundle. It then builds the sheet through
 * FragmentInstantiator with the host's child fragment manager factory and class loader, and shows
 * it in that child manager.
 */
package talletra;

import kotlin.reflect.KClass;
import kotlin.Pair;
import androidx.core.os.BundleKt;
import fragments.FragmentInstantiator;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Reflection;

import java.util.Arrays;
import java.util.List;

import ru.cybenia.app.domain.model.auth.LoginState;
import ru.cybenia.app.domain.model.service.Passenger;
import ru.cybenia.app.domain.model.allevo.AcceptationState;
import ru.cybenia.app.ui.fragment.acceptation.route.AcceptationRouteBottomSheetFragment;
import ru.cybenia.app.ui.fragment.trips.details.trip_expenses.ExpenseReportFragment;

public final class AcceptationRouteClickListener implements View.OnClickListener {
    public final AcceptationState $acceptationState;
    public final List $acceptationSchemes;
    public final LoginState $loginState;
    public final ExpenseReportFragment fragment;

    /**
     * The four values are fixed at construction, so every click shows the schemes and states as
     * they were when the listener was created. Only trip_id and link_id are read fresh on each
     * click.
     */
    public AcceptationRouteClickListener(ExpenseReportFragment expenseReportFragment, List list, LoginState loginState, AcceptationState acceptationState) {
        this.fragment = expenseReportFragment;
        this.$acceptationSchemes = list;
        this.$loginState = loginState;
        this.$acceptationState = acceptationState;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ExpenseReportFragment expenseReportFragment = this.fragment;
        List list = this.$acceptationSchemes;
        LoginState loginState = this.$loginState;
        AcceptationState acceptationState = this.$acceptationState;
        ExpenseReportFragment.Companion companion = ExpenseReportFragment.COMPANION;
        AcceptationRouteBottomSheetFragment.Companion companion2 = AcceptationRouteBottomSheetFragment.Companion;
        KClass orCreateKotlinClass = Reflection.getOrCreateKotlinClass(AcceptationRouteBottomSheetFragment.class);
        Pair[] pairArr = new Pair[5];
        pairArr[0] = new Pair<>("trip_id", expenseReportFragment.getPresenter().tripId);
        pairArr[1] = new Pair<>("schemes", list);
        pairArr[2] = new Pair<>("login_state", loginState);
        pairArr[3] = new Pair<>("state", acceptationState);
        // With no current passenger the "link_id" key is still put in the bundle, with a null
        // value.
        Passenger passenger = expenseReportFragment.getPresenter().currentPassenger;
        Long linkId = passenger != null ? Long.valueOf(passenger.getId()) : null;
        pairArr[4] = new Pair<>("link_id", linkId);
        // The tag is the sheet class's simple name, so it is the same on every click, and it is
        // passed to show() below.
        String tag = orCreateKotlinClass.getSimpleName();
        FragmentManager childFragmentManager = expenseReportFragment.getChildFragmentManager();
        // requireContext throws IllegalStateException if the host is not attached, so a click on a
        // detached host fails here before anything is shown.
        Context context = expenseReportFragment.requireContext();
        Bundle bundle = BundleKt.bundleOf(Arrays.copyOf(pairArr, 5));
        ((AcceptationRouteBottomSheetFragment) FragmentInstantiator.instantiate(orCreateKotlinClass, childFragmentManager.getFragmentFactory(), context.getClassLoader(), bundle))
                .show(expenseReportFragment.getChildFragmentManager(), tag);
    }
}
