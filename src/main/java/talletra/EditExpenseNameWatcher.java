/*
 * Copies the name field's text into the presenter's currency field on each edit and stores null
 * when the field is empty; a null Editable changes nothing.
 */
package talletra;

import android.text.Editable;
import android.text.TextWatcher;

import ru.cybenia.app.ui.fragment.trips.details.trip_expenses.EditExpenseBottomSheetFragment;

public final class EditExpenseNameWatcher implements TextWatcher {
    public final EditExpenseBottomSheetFragment fragment;

    public EditExpenseNameWatcher(EditExpenseBottomSheetFragment editExpenseBottomSheetFragment) {
        this.fragment = editExpenseBottomSheetFragment;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        boolean isEmpty;
        if (editable != null) {
            EditExpenseBottomSheetFragment editExpenseBottomSheetFragment = this.fragment;
            // Only the length decides the null case, so text of spaces alone is stored as typed.
            if (editable.length() == 0) {
                isEmpty = true;
            } else {
                isEmpty = false;
            }
            String text = editable.toString();
            if (isEmpty) {
                editExpenseBottomSheetFragment.getPresenter().currency = null;
            } else {
                editExpenseBottomSheetFragment.getPresenter().currency = text;
            }
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
