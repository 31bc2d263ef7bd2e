/*
 * Handles two click actions of the expense edit sheet, chosen by mode. Mode 0 launches
 * PermissionCheckCoroutine for the fragment. Any other mode opens the expense type selector with
 * the presenter's options and its current selection.
 */
package talletra;

import fragments.FragmentInstantiator;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.Reflection;

import app.task.CoroutineLauncher;

import androidx.core.os.BundleKt;

import kotlin.reflect.KClass;
import kotlin.reflect.KProperty;

import kotlin.Pair;

import ru.cybenia.app.ui.fragment.trips.details.trip_expenses.EditExpenseBottomSheetFragment;
import ru.cybenia.app.ui.fragment.trips.details.trip_expenses.TripExpenseTypeSelectorBottomSheet;

public final class EditExpenseActionClickListener implements View.OnClickListener {
    /**
     * 0 launches the coroutine; any other value opens the type selector.
     */
    public final int mode;
    public final EditExpenseBottomSheetFragment fragment;

    public EditExpenseActionClickListener(EditExpenseBottomSheetFragment editExpenseBottomSheetFragment, int i) {
        this.mode = i;
        this.fragment = editExpenseBottomSheetFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                EditExpenseBottomSheetFragment editExpenseBottomSheetFragment = this.fragment;
                KProperty<Object>[] properties = EditExpenseBottomSheetFragment.delegatedProperties;
                LifecycleOwner viewLifecycleOwner = editExpenseBottomSheetFragment.getViewLifecycleOwner();
                // The coroutine runs in the view's lifecycle scope, so it is cancelled when the
                // fragment's view is destroyed.
                CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), null, null, new PermissionCheckCoroutine(editExpenseBottomSheetFragment, null), 3);
                return;
            }
            default: {
                EditExpenseBottomSheetFragment editExpenseBottomSheetFragment = this.fragment;
                KProperty<Object>[] properties = EditExpenseBottomSheetFragment.delegatedProperties;
                KClass kClass = Reflection.getOrCreateKotlinClass(TripExpenseTypeSelectorBottomSheet.class);
                // The options are copied into a new ArrayList, so the bundle holds a concrete
                // serializable list apart from the presenter's own; the selected expense type goes
                // in beside it.
                Bundle bundle = BundleKt.bundleOf(new Pair<>("expense_type_list", new java.util.ArrayList<>(editExpenseBottomSheetFragment.getPresenter().getExpenseOptions())), new Pair<>("expense_type", editExpenseBottomSheetFragment.getPresenter().getSelectedCompanyExpense()));
                String tag = kClass.getSimpleName();
                FragmentManager childFragmentManager = editExpenseBottomSheetFragment.getChildFragmentManager();
                Context requireContext = editExpenseBottomSheetFragment.requireContext();
                ((TripExpenseTypeSelectorBottomSheet) FragmentInstantiator.instantiate(kClass, childFragmentManager.getFragmentFactory(), requireContext.getClassLoader(), bundle)).show(editExpenseBottomSheetFragment.getChildFragmentManager(), tag);
                return;
            }
        }
    }
}
