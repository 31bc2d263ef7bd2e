/*
 * Reformats the expense amount field as the user types and keeps the presenter's amount in step
 * with it. After each edit the text is stripped of whitespace, commas become dots, and the result
 * is parsed. The parsed value, or null for empty or unparseable text, goes to
 * getPresenter().amount. Parseable text is then written back with grouping spaces and a dot as the
 * decimal separator. The watcher is detached during that write so it does not call
 * afterTextChanged again.
 */
package talletra;

import kotlin.text.StringsKt;
import android.text.Editable;
import android.text.TextWatcher;

import java.text.NumberFormat;
import java.util.Locale;

import ru.cybenia.app.ui.fragment.trips.details.trip_expenses.EditExpenseBottomSheetFragment;

public final class ExpenseAmountWatcher implements TextWatcher {
    public final EditExpenseBottomSheetFragment fragment;

    public ExpenseAmountWatcher(EditExpenseBottomSheetFragment editExpenseBottomSheetFragment) {
        this.fragment = editExpenseBottomSheetFragment;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
        if (editable == null) {
            this.fragment.getPresenter();
        }
        if (editable != null) {
            final EditExpenseBottomSheetFragment editExpenseBottomSheetFragment = this.fragment;
            boolean z = false;
            if (editable.length() == 0) {
                z = true;
            }
            if (z) {
                editExpenseBottomSheetFragment.getPresenter().amount = null;
                return;
            }
            char[] charArray = editable.toString().toCharArray();
            StringBuilder sb = new StringBuilder();
            int length = charArray.length;
            for (int i = 0; i < length; i++) {
                char c = charArray[i];
                // Characters for which CharsKt.isWhitespace is true are dropped before parsing.
                if (!kotlin.text.CharsKt.isWhitespace(c)) {
                    sb.append(c);
                }
            }
            String sb2 = sb.toString();
            // Comma and dot are both accepted as decimal separators, so "12,5" and "12.5" both
            // become "12.5" here.
            String replaceChar = StringsKt.replace(sb2, ',', '.', false);
            Double parseNumber = kotlin.text.StringsKt.toDoubleOrNull(replaceChar);
            editExpenseBottomSheetFragment.getPresenter().amount = parseNumber;
            // Unparseable text such as "1.2.3" stores null, and the field is left exactly as
            // typed.
            if (parseNumber == null) {
                return;
            }
            // The French format groups thousands with a space and uses a comma for decimals. The
            // whitespace filter above strips that space on the next edit, and the next lines turn
            // the comma back into a dot.
            NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.FRANCE);
            int dotIndex = replaceChar.indexOf('.');
            // Forces as many fraction digits as were typed, so trailing zeros survive. For example
            // "1234.50" gives 7 - 4 - 1 = 2 digits, formats as "1 234,50" and shows as "1 234.50".
            if (dotIndex >= 0) {
                numberFormat.setMinimumFractionDigits(replaceChar.length() - dotIndex - 1);
            }
            String format = numberFormat.format(parseNumber);
            final String replaceChar2 = StringsKt.replace(format, ',', '.', false);
            // keep a trailing decimal separator the user has just typed
            String displayText = StringsKt.last(replaceChar) == '.' || StringsKt.last(replaceChar) == ',' ? replaceChar2 + StringsKt.last(replaceChar) : replaceChar2;
            editExpenseBottomSheetFragment.getBinding().amountInput.removeTextChangedListener(this);
            editExpenseBottomSheetFragment.getBinding().amountInput.setText(displayText);
            // The caret goes to the end of the formatted number. When a separator was kept after
            // it, the check below moves the caret past that separator too.
            editExpenseBottomSheetFragment.getBinding().amountInput.setSelection(replaceChar2.length());
            editExpenseBottomSheetFragment.getBinding().amountInput.addTextChangedListener(this);
            if (StringsKt.last(displayText) == '.' || StringsKt.last(displayText) == ',') {
                editExpenseBottomSheetFragment.getBinding().amountInput.setSelection(displayText.length());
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
