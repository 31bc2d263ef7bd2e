/*
 * Turns a date picked in a DatePickerDialog into a LocalDate and hands it to the edit-expense
 * fragment's populateDate.
 */
package talletra;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.time.LocalDate;

import ru.cybenia.app.ui.fragment.trips.details.trip_expenses.EditExpenseBottomSheetFragment;

public final class ExpenseDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final EditExpenseBottomSheetFragment fragment;

    public ExpenseDateSetListener(EditExpenseBottomSheetFragment editExpenseBottomSheetFragment) {
        this.fragment = editExpenseBottomSheetFragment;
    }

    @Override // android.app.DatePickerDialog.OnDateSetListener
    public final void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
        // The picker's month runs from 0 to 11 while LocalDate's runs from 1 to 12, so month 0
        // becomes January.
        LocalDate of = LocalDate.of(i, i2 + 1, i3);
        this.fragment.populateDate(of);
    }
}
