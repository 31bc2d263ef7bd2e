/*
 * Passes each edit of the AlraBex point search field to the presenter's searchQuery holder and
 * shows the clear button only while the field is non-empty.
 */
package app.selector.items;

import android.text.Editable;
import android.text.TextWatcher;

import app.task.ViewUtils;

import ru.cybenia.app.presentation.selector.AlraBexPointSelectorPresenter;
import ru.cybenia.app.ui.fragment.selector.AlraBexPointSelectorBottomSheetFragment;

public final class AlraBexPointSearchTextWatcher implements TextWatcher {
    public final AlraBexPointSelectorBottomSheetFragment fragment;

    @Override
    public final void afterTextChanged(Editable editable) {
        AlraBexPointSelectorPresenter presenter = fragment.getPresenter();
        // A null Editable becomes the text "null" here, so the holder never receives null.
        String query = String.valueOf(editable);
        presenter.searchQuery.setValue(query);
        // The length comes from the same Editable, so the button's visibility matches the query
        // just stored.
        ViewUtils.setVisible(fragment.getBinding().clearButton, String.valueOf(editable).length() > 0);
    }

    public AlraBexPointSearchTextWatcher(AlraBexPointSelectorBottomSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

    @Override
    public final void onTextChanged(CharSequence sequence, int start, int before, int count) {}
}
