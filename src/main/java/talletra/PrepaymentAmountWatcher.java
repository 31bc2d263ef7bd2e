/*
 * Reformats the prepayment amount field as whole numbers are typed and keeps getPresenter().amount
 * in step. Whitespace is stripped, commas become dots, and the text is parsed. The value, or null
 * for empty or unparseable text, is stored. Only text with no decimals, or with a decimal
 * separator just typed at its end, is rewritten with space grouping; anything else stays as typed.
 */
package talletra;

import kotlin.text.StringsKt;
import android.text.Editable;
import android.text.TextWatcher;

import java.text.NumberFormat;
import java.util.Locale;

import ru.cybenia.app.ui.fragment.trips.details.trip_expenses.EditPrepaymentBottomSheetFragment;

public final class PrepaymentAmountWatcher implements TextWatcher {
    public final EditPrepaymentBottomSheetFragment fragment;

    public PrepaymentAmountWatcher(EditPrepaymentBottomSheetFragment editPrepaymentBottomSheetFragment) {
        this.fragment = editPrepaymentBottomSheetFragment;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
        if (editable == null) {
            this.fragment.getPresenter();
        }
        if (editable != null) {
            final EditPrepaymentBottomSheetFragment editPrepaymentBottomSheetFragment = this.fragment;
            boolean z = false;
            if (editable.length() == 0) {
                z = true;
            }
            if (z) {
                editPrepaymentBottomSheetFragment.getPresenter().amount = null;
                return;
            }
            char[] charArray = editable.toString().toCharArray();
            StringBuilder sb = new StringBuilder();
            int length = charArray.length;
            for (int i = 0; i < length; i++) {
                char c = charArray[i];
                // Characters for which CharsKt.isWhitespace is true are removed before the number is parsed.
                if (!kotlin.text.CharsKt.isWhitespace(c)) {
                    sb.append(c);
                }
            }
            String sb2 = sb.toString();
            // "1 234,5" and "1234.5" both reach the parser as "1234.5".
            String replaceChar = StringsKt.replace(sb2, ',', '.', false);
            Double parseNumber = kotlin.text.StringsKt.toDoubleOrNull(replaceChar);
            editPrepaymentBottomSheetFragment.getPresenter().amount = parseNumber;
            // Text that does not parse, or that has decimals typed, is left as typed, so no decimal is dropped or rounded.
            if (parseNumber == null || (replaceChar.indexOf('.') >= 0 && StringsKt.last(replaceChar) != '.')) {
                return;
            }
            // Only whole numbers reach this point, so the format never rounds anything; for
            // example "12345" formats as "12 345".
            String format = NumberFormat.getNumberInstance(Locale.FRANCE).format(parseNumber);
            // The comma becomes a dot, and the whitespace filter above strips the space-like
            // grouping separator again on the next edit.
            final String replaceChar2 = StringsKt.replace(format, ',', '.', false);
            // keep a trailing decimal separator the user has just typed
            String displayText = StringsKt.last(replaceChar) == '.' || StringsKt.last(replaceChar) == ',' ? replaceChar2 + StringsKt.last(replaceChar) : replaceChar2;
            // Detaching the watcher around setText keeps the write from re-entering
            // afterTextChanged and reformatting in a loop.
            editPrepaymentBottomSheetFragment.getBinding().amountInput.removeTextChangedListener(this);
            editPrepaymentBottomSheetFragment.getBinding().amountInput.setText(displayText);
            // For example, "12345." becomes "12 345.". The caret is first placed after "12 345"
            // and is then moved past the dot by the check below.
            editPrepaymentBottomSheetFragment.getBinding().amountInput.setSelection(replaceChar2.length());
            editPrepaymentBottomSheetFragment.getBinding().amountInput.addTextChangedListener(this);
            if (StringsKt.last(displayText) == '.' || StringsKt.last(displayText) == ',') {
                editPrepaymentBottomSheetFragment.getBinding().amountInput.setSelection(displayText.length());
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
