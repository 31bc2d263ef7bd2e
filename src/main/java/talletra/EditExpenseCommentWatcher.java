/*
 * Copies the comment field into the presenter's comment on each edit. An empty field stores null
 * instead of an empty string, so an empty field and an unset comment look the same.
 */
package talletra;

import android.text.Editable;
import android.text.TextWatcher;

import ru.cybenia.app.ui.fragment.trips.details.trip_expenses.EditExpenseBottomSheetFragment;

public final class EditExpenseCommentWatcher implements TextWatcher {
    public final EditExpenseBottomSheetFragment fragment;

    public EditExpenseCommentWatcher(EditExpenseBottomSheetFragment editExpenseBottomSheetFragment) {
        this.fragment = editExpenseBottomSheetFragment;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        boolean isEmpty;
        // A null Editable is ignored and leaves the comment unchanged.
        if (editable != null) {
            EditExpenseBottomSheetFragment editExpenseBottomSheetFragment = this.fragment;
            // Only the length decides the null case, so a comment of spaces alone is kept as
            // typed.
            if (editable.length() == 0) {
                isEmpty = true;
            } else {
                isEmpty = false;
            }
            String text = editable.toString();
            if (isEmpty) {
                editExpenseBottomSheetFragment.getPresenter().comment = null;
            } else {
                editExpenseBottomSheetFragment.getPresenter().comment = text;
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
