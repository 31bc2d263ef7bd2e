/*
 * Reformats the taxi voucher price field as the user types, and hands the parsed amount to the
 * voucher presenter. Each edit is stripped of whitespace and has its comma turned into a dot. It
 * is then parsed to a Double and stored in the presenter's summLimit before updateSubmitState
 * runs. A parseable value is written back using French digit grouping with a dot as the decimal
 * mark. The watcher detaches itself around its own setText, so that the rewrite does not feed back
 * into afterTextChanged.
 */
package app.taxi;

import android.text.Editable;
import android.text.TextWatcher;

import java.text.NumberFormat;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

import ru.cybenia.app.presentation.trips.details.taxi.TaxiVoucherPresenter;
import ru.cybenia.app.ui.fragment.trips.details.taxi.TaxiVoucherBottomSheetFragment;


public final class PriceTextWatcher implements TextWatcher {
    public final TaxiVoucherBottomSheetFragment fragment;

    public PriceTextWatcher(TaxiVoucherBottomSheetFragment taxiVoucherBottomSheetFragment) {
        this.fragment = taxiVoucherBottomSheetFragment;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        String displayed;
        if (editable == null) {
            this.fragment.getPresenter();
        }
        if (editable != null) {
            TaxiVoucherBottomSheetFragment taxiVoucherBottomSheetFragment = this.fragment;
            // An emptied field clears the limit to null rather than to zero, so the presenter sees
            // no amount at all.
            if (editable.length() == 0) {
                TaxiVoucherPresenter presenter = taxiVoucherBottomSheetFragment.getPresenter();
                presenter.summLimit = null;
                presenter.updateSubmitState();
            } else {
                String text = editable.toString();
                StringBuilder builder = new StringBuilder();
                // Dropping whitespace also removes the group spaces inserted by the previous
                // formatting pass, so "12 345" is read back as 12345.
                for (int index = 0; index < text.length(); index++) {
                    char charAt = text.charAt(index);
                    if (!CharsKt.isWhitespace(charAt)) {
                        builder.append(charAt);
                    }
                }
                String digits = builder.toString();
                Intrinsics.checkNotNullExpressionValue(digits, "toString(...)");
                // A comma typed as the decimal mark is turned into a dot before parsing, so "12,5"
                // parses as 12.5.
                String normalized = StringsKt.replace(digits, ',', '.', false);
                Double amount = StringsKt.toDoubleOrNull(normalized);
                TaxiVoucherPresenter presenter = taxiVoucherBottomSheetFragment.getPresenter();
                // The limit and submit state are updated before any formatting, so unparseable
                // input such as "1.2.3" still clears summLimit to null.
                presenter.summLimit = amount;
                presenter.updateSubmitState();
                if (amount == null) {
                    // nothing parseable yet (e.g. a lone separator), keep the text as typed
                    return;
                }
                NumberFormat numberInstance = NumberFormat.getNumberInstance(Locale.FRANCE);
                // keep exactly the decimals typed so far, trailing zeros included
                int separatorIndex = normalized.indexOf('.');
                // Counts the digits after the dot. "3.50" has its dot at index 1 and length 4,
                // giving 2 digits, so the output stays "3.50" instead of "3.5". "12." gives 0.
                int fractionDigits = separatorIndex < 0 ? 0 : normalized.length() - separatorIndex - 1;
                numberInstance.setMinimumFractionDigits(fractionDigits);
                numberInstance.setMaximumFractionDigits(fractionDigits);
                // The French format groups thousands with a space and uses a comma for decimals,
                // which the next line turns back into a dot, so 12345.5 becomes "12 345.5".
                String format = numberInstance.format(amount);
                Intrinsics.checkNotNullExpressionValue(format, "format(...)");
                String formatted = StringsKt.replace(format, ',', '.', false);
                // keep a trailing decimal separator the user is still typing
                if (StringsKt.last(normalized) == '.' || StringsKt.last(normalized) == ',') {
                    displayed = formatted + StringsKt.last(normalized);
                } else {
                    displayed = formatted;
                }
                // Without removing the listener, setText would trigger afterTextChanged again on
                // the text just written.
                taxiVoucherBottomSheetFragment.getBinding().priceInput.removeTextChangedListener(this);
                taxiVoucherBottomSheetFragment.getBinding().priceInput.setText(displayed);
                // The cursor goes to the end of the formatted number. When a separator was
                // appended, it is moved past that too, so typing continues at the end.
                taxiVoucherBottomSheetFragment.getBinding().priceInput.setSelection(formatted.length());
                taxiVoucherBottomSheetFragment.getBinding().priceInput.addTextChangedListener(this);
                if (StringsKt.last(displayed) == '.' || StringsKt.last(displayed) == ',') {
                    taxiVoucherBottomSheetFragment.getBinding().priceInput.setSelection(displayed.length());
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
