/*
 * Forwards each edit of a text field to the fragment's presenter as the rejection comment. Only
 * afterTextChanged acts, so the presenter receives the complete text once per change.
 */
package app.acceptation.route;

import android.text.Editable;
import android.text.TextWatcher;

import ru.cybenia.app.presentation.acceptation.route.AcceptationRoutePresenter;
import ru.cybenia.app.ui.fragment.acceptation.route.AcceptationRouteBottomSheetFragment;

public final class AcceptationRouteTextWatcher implements TextWatcher {
    public final AcceptationRouteBottomSheetFragment fragment;

    public AcceptationRouteTextWatcher(AcceptationRouteBottomSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        String str;
        AcceptationRoutePresenter presenter = this.fragment.getPresenter();
        // A null editable or a null string becomes an empty string, so setRejectionComment always
        // receives a non-null value.
        if (editable == null || (str = editable.toString()) == null) {
            str = "";
        }
        presenter.setRejectionComment(str);
    }
}
