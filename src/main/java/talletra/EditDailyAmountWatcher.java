/*
 * Reformats the daily-allowance amount as the user types and stores the parsed value in the
 * presenter's sum. Each edit strips whitespace, turns commas into dots and parses a double. It
 * then rewrites the field with grouped digits, keeping the typed number of decimals and any
 * trailing separator.
 */
package talletra;

import android.text.Editable;
import android.text.TextWatcher;

import java.text.NumberFormat;
import java.util.Locale;

import kotlin.text.StringsKt;
import kotlin.text.CharsKt;


import ru.cybenia.app.ui.fragment.trips.details.trip_expenses.EditDailyBottomSheetFragment;

public final class EditDailyAmountWatcher implements TextWatcher {
    public final EditDailyBottomSheetFragment fragment;

    public EditDailyAmountWatcher(EditDailyBottomSheetFragment editDailyBottomSheetFragment) {
        this.fragment = editDailyBottomSheetFragment;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        if (editable == null) {
            this.fragment.getPresenter();
        }
        if (editable != null) {
            EditDailyBottomSheetFragment editDailyBottomSheetFragment = this.fragment;
            // Clearing the field clears the sum and leaves the empty text as it is.
            if (editable.length() == 0) {
                editDailyBottomSheetFragment.getPresenter().sum = null;
            } else {
                String input = editable.toString();
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < input.length(); i++) {
                    char charAt = input.charAt(i);
                    // Kotlin's isWhitespace also matches no-break spaces, so the grouping spaces
                    // added by the formatter below are stripped again on the next pass and the
                    // text still parses.
                    if (!CharsKt.isWhitespace(charAt)) {
                        builder.append(charAt);
                    }
                }
                String text = builder.toString();
                String normalized = StringsKt.replace(text, ',', '.', false);
                // Text that does not parse sets the sum to null and is left unformatted.
                Double sum = StringsKt.toDoubleOrNull(normalized);
                editDailyBottomSheetFragment.getPresenter().sum = sum;
                if (sum == null) {
                    return;
                }
                NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.FRANCE);
                int dot = normalized.indexOf('.');
                if (dot >= 0) {
                    // Decimals are pinned to the count typed after the dot: in "1234.5" the dot
                    // sits at index 4, so 6 - 4 - 1 = 1 digit, and the French format plus the
                    // comma swap give a grouped "1 234.5".
                    int fractionDigits = normalized.length() - dot - 1;
                    numberFormat.setMinimumFractionDigits(fractionDigits);
                    numberFormat.setMaximumFractionDigits(fractionDigits);
                }
                String format = numberFormat.format(sum);
                String formatted = StringsKt.replace(format, ',', '.', false);
                // Keep a trailing decimal separator the user has just typed
                String result;
                if (StringsKt.last(normalized) == '.' || StringsKt.last(normalized) == ',') {
                    // Typing "12." parses as 12 and formats with zero decimals as "12", so the dot
                    // is added back here.
                    result = formatted + StringsKt.last(normalized);
                } else {
                    result = formatted;
                }
                // The watcher is detached while setText runs, so the rewrite does not call
                // afterTextChanged again and loop.
                editDailyBottomSheetFragment.getBinding().sumInput.removeTextChangedListener(this);
                editDailyBottomSheetFragment.getBinding().sumInput.setText(result);
                // The cursor goes to the end of the formatted number, then moves past a kept
                // trailing separator below.
                editDailyBottomSheetFragment.getBinding().sumInput.setSelection(formatted.length());
                editDailyBottomSheetFragment.getBinding().sumInput.addTextChangedListener(this);
                if (StringsKt.last(result) == '.' || StringsKt.last(result) == ',') {
                    editDailyBottomSheetFragment.getBinding().sumInput.setSelection(result.length());
                }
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
