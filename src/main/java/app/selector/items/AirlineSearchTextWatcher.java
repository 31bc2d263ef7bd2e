/*
 * Feeds each edit of the airline search field into the presenter's query flow and shows the clear
 * button of the search container only while the field holds text.
 */
package app.selector.items;

import android.text.Editable;
import android.text.TextWatcher;

import app.binding2.AddEmployeeSearchBinding;
import app.task.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

import ru.cybenia.app.presentation.selector.AirlineSelectorPresenter;
import ru.cybenia.app.ui.fragment.selector.AirlineSelectorFragmentBottomSheetFragment;

public final class AirlineSearchTextWatcher implements TextWatcher {
    public final AirlineSelectorFragmentBottomSheetFragment fragment;

    @Override
    public final void afterTextChanged(Editable editable) {
        AirlineSelectorPresenter presenter = fragment.getPresenter();
        // String.valueOf turns a null Editable into the text "null" instead of throwing, so the
        // flow always receives a non-null string.
        String query = String.valueOf(editable);
        presenter.queryFlow.setValue(query);
        AddEmployeeSearchBinding containerSearchInput = fragment.getBinding().containerSearchInput;
        // Throws at once if the binding has no search container, before the clear button is
        // touched.
        Intrinsics.checkNotNullExpressionValue(containerSearchInput, "containerSearchInput");
        // show the clear button only while there is text
        ViewUtils.setVisible(containerSearchInput.searchClearButton, String.valueOf(editable).length() > 0);
    }

    public AirlineSearchTextWatcher(AirlineSelectorFragmentBottomSheetFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Only afterTextChanged reacts, because the presenter needs only the final text of each edit.
     */
    @Override
    public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

    @Override
    public final void onTextChanged(CharSequence sequence, int start, int before, int count) {}
}
