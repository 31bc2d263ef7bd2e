/*
 * After each change, forwards the trimmed text of an edited field to the presenter's
 * setCurrencySymbol. The before and during callbacks do nothing.
 */
package fennodex;

import android.text.Editable;
import android.text.TextWatcher;

import ru.cybenia.app.ui.fragment.variant.transfer.checkout.TransferVariantCheckoutFragment;

import kotlin.text.StringsKt;

public final class TransferCheckoutTextWatcher implements TextWatcher {
    public final TransferVariantCheckoutFragment fragment;

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public TransferCheckoutTextWatcher(TransferVariantCheckoutFragment transferVariantCheckoutFragment) {
        this.fragment = transferVariantCheckoutFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Runs after every edit, so the presenter sees each intermediate value. Leading and
        // trailing whitespace is stripped, e.g. " ab " becomes "ab".
        this.fragment.requirePresenter().setCurrencySymbol(StringsKt.trim(String.valueOf(editable)).toString());
    }
}
