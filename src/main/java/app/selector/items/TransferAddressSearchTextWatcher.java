/*
 * Forwards each edit of the transfer address search field to the presenter's address query holder
 * and shows the binding's clear button only while the text is non-empty.
 */
package app.selector.items;

import android.text.Editable;
import android.text.TextWatcher;

import app.task.ViewUtils;

import ru.cybenia.app.presentation.selector.TransferAddressSelectorPresenter;
import ru.cybenia.app.ui.fragment.selector.TransferAddressSelectorBottomSheetFragment;

public final class TransferAddressSearchTextWatcher implements TextWatcher {
    public final TransferAddressSelectorBottomSheetFragment fragment;

    @Override
    public final void afterTextChanged(Editable editable) {
        TransferAddressSelectorPresenter presenter = fragment.getPresenter();
        String query = String.valueOf(editable);
        // A null Editable is sent as "null", so the holder always receives a string.
        presenter.getAddressQuery().setValue(query);
        ViewUtils.setVisible(fragment.getBinding().searchClearButton, String.valueOf(editable).length() > 0);
    }

    public TransferAddressSearchTextWatcher(TransferAddressSelectorBottomSheetFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Intermediate edits are ignored; only the final text after each change is forwarded.
     */
    @Override
    public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

    @Override
    public final void onTextChanged(CharSequence sequence, int start, int before, int count) {}
}
