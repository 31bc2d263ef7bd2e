/*
 * Handles clicks for the expense report screen, with the int passed in choosing the action. Type 0
 * shows the acceptation-initiation sheet with trip_id and link_id taken from the presenter. Any
 * other value first stores a callback on the presenter. It then opens the file type selector at
 * once when hasStoragePermission() is true, or otherwise shows a permission request dialog whose
 * action is ExpenseReportUpdateLambda.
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

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.service.Passenger;
import ru.cybenia.app.ui.fragment.acceptation.init.InitAcceptationBottomSheetFragment;
import ru.cybenia.app.ui.fragment.trips.details.trip_expenses.ExpenseReportFragment;

import app.ui.util.UiExtensionsKt;

public final class ExpenseReportClickListener implements View.OnClickListener {
    public final int actionType;
    public final ExpenseReportFragment fragment;

    public ExpenseReportClickListener(ExpenseReportFragment expenseReportFragment, int i) {
        this.actionType = i;
        this.fragment = expenseReportFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionType) {
            case 0:
                ExpenseReportFragment expenseReportFragment = this.fragment;
                ExpenseReportFragment.Companion companion = ExpenseReportFragment.COMPANION;
                InitAcceptationBottomSheetFragment.Companion companion2 = InitAcceptationBottomSheetFragment.Companion;
                KClass orCreateKotlinClass = Reflection.getOrCreateKotlinClass(InitAcceptationBottomSheetFragment.class);
                Pair[] pairArr = new Pair[2];
                pairArr[0] = new Pair<>("trip_id", expenseReportFragment.getPresenter().tripId);
                Passenger passenger = expenseReportFragment.getPresenter().currentPassenger;
                // A missing current passenger gives a null link_id, which is still stored under
                // its key.
                Long linkId = passenger != null ? Long.valueOf(passenger.getId()) : null;
                pairArr[1] = new Pair<>("link_id", linkId);
                // The simple class name of the sheet is the tag under which it is shown in the
                // host's child fragment manager.
                String tag = orCreateKotlinClass.getSimpleName();
                FragmentManager childFragmentManager = expenseReportFragment.getChildFragmentManager();
                Context context = expenseReportFragment.requireContext();
                Bundle bundle = BundleKt.bundleOf(Arrays.copyOf(pairArr, 2));
                ((InitAcceptationBottomSheetFragment) FragmentInstantiator.instantiate(orCreateKotlinClass, childFragmentManager.getFragmentFactory(), context.getClassLoader(),
                        bundle)).show(expenseReportFragment.getChildFragmentManager(), tag);
                return;
            default:
                ExpenseReportFragment expenseReportFragment2 = this.fragment;
                ExpenseReportFragment.Companion companion3 = ExpenseReportFragment.COMPANION;
                // The callback is stored before the permission check, so it is already on the
                // presenter on either branch below.
                expenseReportFragment2.getPresenter().onPermissionGranted = new ExpenseReportDataLambda(expenseReportFragment2);
                if (expenseReportFragment2.hasStoragePermission()) {
                    expenseReportFragment2.showFileTypeSelector();
                    return;
                } else {
                    // Without the permission, this click shows only the alert and does not open
                    // the selector.
                    UiExtensionsKt.showAlertDialog(expenseReportFragment2, R.string.request_permission_read_external_storage_trip_file, new ExpenseReportUpdateLambda(expenseReportFragment2));
                    return;
                }
        }
    }
}
