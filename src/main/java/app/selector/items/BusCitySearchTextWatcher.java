/*
 * Pushes each edit of the bus city search field into the presenter's searchQuery and shows the
 * sheet's clear button only while the text is non-empty; the before-change and on-change callbacks
 * do nothing.
 */
package app.selector.items;

import android.text.Editable;
import android.text.TextWatcher;

import app.task.ViewUtils;

import ru.cybenia.app.presentation.selector.BusCitySelectorPresenter;
import ru.cybenia.app.ui.fragment.selector.BusCitySelectorBottomSheet;

public final class BusCitySearchTextWatcher implements TextWatcher {
    public final BusCitySelectorBottomSheet sheet;

    @Override
    public final void afterTextChanged(Editable editable) {
        BusCitySelectorPresenter presenter = sheet.getPresenter();
        // A null Editable yields the text "null", which counts as non-empty and keeps the clear
        // button visible.
        String query = String.valueOf(editable);
        presenter.searchQuery.setValue(query);
        ViewUtils.setVisible(sheet.getBinding().clearButton, String.valueOf(editable).length() > 0);
    }

    public BusCitySearchTextWatcher(BusCitySelectorBottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

    @Override
    public final void onTextChanged(CharSequence sequence, int start, int before, int count) {}
}
