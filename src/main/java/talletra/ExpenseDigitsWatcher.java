/*
 * Keeps the integer amount field to digits only and formats it with the grouping separators of the
 * device's default locale. The parsed value is stored in getPresenter().integerAmount.
 */
package talletra;

import android.text.Editable;
import android.text.TextWatcher;

import java.text.NumberFormat;

import ru.cybenia.app.ui.fragment.trips.details.trip_expenses.EditExpenseBottomSheetFragment;

public final class ExpenseDigitsWatcher implements TextWatcher {
    public final EditExpenseBottomSheetFragment fragment;

    public ExpenseDigitsWatcher(EditExpenseBottomSheetFragment editExpenseBottomSheetFragment) {
        this.fragment = editExpenseBottomSheetFragment;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
        if (editable != null) {
            EditExpenseBottomSheetFragment editExpenseBottomSheetFragment = this.fragment;
            boolean isEmpty = editable.length() == 0;
            String obj = editable.toString();
            StringBuilder sb = new StringBuilder();
            int i = 0;
            // Every character that is not a digit is dropped, including grouping separators this
            // watcher wrote on the previous pass. For example "1,234a" becomes "1234".
            while (i < obj.length() - 0) {
                char charAt = obj.charAt(i + 0);
                if (Character.isDigit(charAt)) {
                    sb.append(charAt);
                }
                i++;
            }
            String sb2 = sb.toString();
            Double parseNumber = kotlin.text.StringsKt.toDoubleOrNull(sb2);
            // Empty text clears the stored value. Non-empty text with no digits at all parses to
            // null, which leaves both the stored value and the text unchanged.
            if (isEmpty) {
                editExpenseBottomSheetFragment.getPresenter().integerAmount = null;
            } else if (parseNumber != null) {
                double doubleValue = parseNumber.doubleValue();
                editExpenseBottomSheetFragment.getPresenter().integerAmount = doubleValue;
                // With an English default locale, 1234.0 formats as "1,234". The watcher is
                // detached while that text is written so setText does not re-enter
                // afterTextChanged, and the caret is placed at the end.
                String format = NumberFormat.getNumberInstance().format(Double.valueOf(doubleValue));
                editExpenseBottomSheetFragment.getBinding().integerAmountInput.removeTextChangedListener(this);
                editExpenseBottomSheetFragment.getBinding().integerAmountInput.setText(format);
                editExpenseBottomSheetFragment.getBinding().integerAmountInput.setSelection(format.length());
                editExpenseBottomSheetFragment.getBinding().integerAmountInput.addTextChangedListener(this);
            }
        }
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
