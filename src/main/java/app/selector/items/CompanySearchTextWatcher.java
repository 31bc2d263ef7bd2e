/*
 * Sends each edit of the company search field to the presenter's queryFlow and shows the clear
 * button from the fragment's search input binding only while the field holds text.
 */
package app.selector.items;

import android.text.Editable;
import android.text.TextWatcher;

import app.task.ViewUtils;

import ru.cybenia.app.presentation.selector.CompanySelectorPresenter;
import ru.cybenia.app.ui.fragment.selector.CompanySelectorBottomSheetFragment;

public final class CompanySearchTextWatcher implements TextWatcher {
    public final CompanySelectorBottomSheetFragment fragment;

    @Override
    public final void afterTextChanged(Editable editable) {
        CompanySelectorPresenter presenter = fragment.getPresenter();
        // String.valueOf never returns null, so a null Editable arrives as the text "null".
        String query = String.valueOf(editable);
        presenter.queryFlow.setValue(query);
        ViewUtils.setVisible(fragment.getSearchInputBinding().searchClearButton, String.valueOf(editable).length() > 0);
    }

    public CompanySearchTextWatcher(CompanySelectorBottomSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

    @Override
    public final void onTextChanged(CharSequence sequence, int start, int before, int count) {}
}
