/*
 * Handles two picker clicks of the expense edit sheet, chosen by mode. Mode 0 opens a platform
 * date dialog for the expense date and hands the chosen date to an ExpenseDateSetListener built
 * with the fragment. Any other mode opens the document type chooser with the current type.
 */
package talletra;

import fragments.FragmentInstantiator;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Reflection;

import resources.ResourceUtils;

import java.time.LocalDate;
import java.time.ZoneId;

import androidx.core.os.BundleKt;

import kotlin.reflect.KClass;
import kotlin.reflect.KProperty;

import kotlin.Pair;

import app.locale.LocalizedStrings;

import ru.cybenia.app.R;
import ru.cybenia.app.ui.fragment.selector.CalendarSelectorBottomSheetFragment;
import ru.cybenia.app.ui.fragment.trips.details.trip_expenses.EditExpenseBottomSheetFragment;
import ru.cybenia.app.ui.fragment.trips.details.trip_expenses.ExpenseDocumentTypeChooserBottomSheet;

public final class EditExpensePickerClickListener implements View.OnClickListener {
    public final int mode;
    public final EditExpenseBottomSheetFragment fragment;

    public EditExpensePickerClickListener(EditExpenseBottomSheetFragment editExpenseBottomSheetFragment, int i) {
        this.mode = i;
        this.fragment = editExpenseBottomSheetFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                EditExpenseBottomSheetFragment editExpenseBottomSheetFragment = this.fragment;
                KProperty<Object>[] properties = EditExpenseBottomSheetFragment.delegatedProperties;
                CalendarSelectorBottomSheetFragment.Companion companion = CalendarSelectorBottomSheetFragment.Companion;
                LocalDate localDate = editExpenseBottomSheetFragment.getPresenter().expenseDate;
                // With no expense date yet, the dialog opens on today.
                if (localDate == null) {
                    localDate = LocalDate.now();
                }
                // The earliest selectable day is 12 months before today; a day missing in that
                // month, such as a leap day, is clamped by minusMonths to the month's last valid
                // day.
                LocalDate minusMonths = LocalDate.now().minusMonths(12L);
                LocalizedStrings.INSTANCE.resolveLanguage();
                // DatePicker months run 0 to 11 while LocalDate months run 1 to 12, hence the
                // minus 1.
                DatePickerDialog datePickerDialog = new DatePickerDialog(editExpenseBottomSheetFragment.requireContext(), new ExpenseDateSetListener(editExpenseBottomSheetFragment), localDate.getYear(), localDate.getMonthValue() - 1, localDate.getDayOfMonth());
                if (minusMonths != null) {
                    // The minimum is the start of that day in the device's zone, given in epoch
                    // milliseconds as DatePicker expects.
                    datePickerDialog.getDatePicker().setMinDate(minusMonths.atStartOfDay().atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
                }
                // -1 and -2 are the dialog's positive and negative buttons; the dialog stays its
                // own click listener, so OK still delivers the date to the date-set listener.
                datePickerDialog.setButton(-1, ResourceUtils.getString(R.string.ok), datePickerDialog);
                datePickerDialog.setButton(-2, ResourceUtils.getString(R.string.cancel), datePickerDialog);
                datePickerDialog.show();
                return;
            }
            default: {
                EditExpenseBottomSheetFragment editExpenseBottomSheetFragment = this.fragment;
                KProperty<Object>[] properties = EditExpenseBottomSheetFragment.delegatedProperties;
                KClass kClass = Reflection.getOrCreateKotlinClass(ExpenseDocumentTypeChooserBottomSheet.class);
                // The chooser gets the presenter's current document type under doc_type.
                Bundle bundle = BundleKt.bundleOf(new Pair<>("doc_type", editExpenseBottomSheetFragment.getPresenter().getDocType()));
                String tag = kClass.getSimpleName();
                FragmentManager childFragmentManager = editExpenseBottomSheetFragment.getChildFragmentManager();
                Context requireContext = editExpenseBottomSheetFragment.requireContext();
                ((ExpenseDocumentTypeChooserBottomSheet) FragmentInstantiator.instantiate(kClass, childFragmentManager.getFragmentFactory(), requireContext.getClassLoader(), bundle)).show(editExpenseBottomSheetFragment.getChildFragmentManager(), tag);
                return;
            }
        }
    }
}
