/*
 * Handles clicks for the expense report screen, with the constructor's int choosing the action.
 * Type 0 opens the acceptation-initiation bottom sheet, passing the trip id and the current
 * passenger's id as arguments. Any other value launches FinishReportContinuation on the
 * presenter's scope. In both cases the data comes from the host fragment's presenter at click
 * time.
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

import moxy.PresenterScopeKt;

import app.currencylist.FinishReportContinuation;

import ru.cybenia.app.domain.model.service.Passenger;
import ru.cybenia.app.presentation.trips.details.trip_expenses.ExpenseReportPresenter;
import ru.cybenia.app.ui.fragment.acceptation.init.InitAcceptationBottomSheetFragment;
import ru.cybenia.app.ui.fragment.trips.details.trip_expenses.ExpenseReportFragment;

public final class ExpenseReportActionListener implements View.OnClickListener {
    /**
     * Only 0 is handled specially; every other value, negative ones included, takes the
     * finish-report branch.
     */
    public final int actionType;
    public final ExpenseReportFragment fragment;

    public ExpenseReportActionListener(ExpenseReportFragment expenseReportFragment, int i) {
        this.actionType = i;
        this.fragment = expenseReportFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.actionType;
        Long l = null;
        switch (i) {
            case 0:
                ExpenseReportFragment expenseReportFragment = this.fragment;
                ExpenseReportFragment.Companion companion = ExpenseReportFragment.COMPANION;
                InitAcceptationBottomSheetFragment.Companion companion2 = InitAcceptationBottomSheetFragment.Companion;
                KClass kClass = Reflection.getOrCreateKotlinClass(InitAcceptationBottomSheetFragment.class);
                Pair[] pairArr = new Pair[2];
                pairArr[0] = new Pair<>("trip_id", expenseReportFragment.getPresenter().tripId);
                Passenger passenger = expenseReportFragment.getPresenter().currentPassenger;
                if (passenger != null) {
                    l = Long.valueOf(passenger.getId());
                }
                // Without a current passenger, "link_id" is put in the bundle with a null value.
                pairArr[1] = new Pair<>("link_id", l);
                // The sheet's simple class name serves as its tag in the host's child fragment
                // manager, which ties the sheet to the host's lifecycle.
                String tag = kClass.getSimpleName();
                FragmentManager childFragmentManager = expenseReportFragment.getChildFragmentManager();
                Context context = expenseReportFragment.requireContext();
                Bundle bundle = BundleKt.bundleOf(Arrays.copyOf(pairArr, 2));
                ((InitAcceptationBottomSheetFragment) FragmentInstantiator.instantiate(kClass, childFragmentManager.getFragmentFactory(), context.getClassLoader(),
                        bundle)).show(expenseReportFragment.getChildFragmentManager(), tag);
                return;
            default:
                ExpenseReportFragment expenseReportFragment2 = this.fragment;
                ExpenseReportFragment.Companion companion3 = ExpenseReportFragment.COMPANION;
                // The presenter is read once and used twice: as the owner of the moxy presenter
                // scope the coroutine runs on, and as the argument to FinishReportContinuation.
                ExpenseReportPresenter presenter = expenseReportFragment2.getPresenter();
                app.task.CoroutineLauncher.launch(PresenterScopeKt.getPresenterScope(presenter), null, null, new FinishReportContinuation(presenter, null), 3);
                return;
        }
    }
}
