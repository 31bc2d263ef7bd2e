/*
 * Copies every edit of the watched text field into the presenter as the document number, so the
 * presenter keeps the field's current text.
 */
package eq;

import android.text.Editable;
import android.text.TextWatcher;

import ru.cybenia.app.ui.fragment.variant.alrabex.checkout.AlraBexCheckoutFragment;

public final class FirstFieldTextWatcher implements TextWatcher {
    public final AlraBexCheckoutFragment fragment;

    public FirstFieldTextWatcher(AlraBexCheckoutFragment alraBexCheckoutFragment) {
        this.fragment = alraBexCheckoutFragment;
    }

    /**
     * A null Editable is stored as an empty string, so this watcher never passes null to the
     * presenter.
     */
    public final void afterTextChanged(Editable editable) {
        if (editable != null) {
            this.fragment.getPresenter().setDocumentNumber(editable.toString());
        } else {
            this.fragment.getPresenter().setDocumentNumber("");
        }
    }

    /**
     * Only the after-change callback is used; this one and onTextChanged do nothing.
     */
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
