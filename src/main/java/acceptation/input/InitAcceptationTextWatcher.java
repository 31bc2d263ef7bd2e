/*
 * Copies the text of a field into the `input` field of the presenter behind the given bottom-sheet
 * fragment after every edit. Only `afterTextChanged` does work; the other two callbacks are empty.
 */
package acceptation.input;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.Unit;

import ru.cybenia.app.presentation.acceptation.init.InitAcceptationPresenter;
import ru.cybenia.app.ui.fragment.acceptation.init.InitAcceptationBottomSheetFragment;

public final class InitAcceptationTextWatcher implements TextWatcher {

    public final InitAcceptationBottomSheetFragment fragment;

    public InitAcceptationTextWatcher(InitAcceptationBottomSheetFragment initAcceptationBottomSheetFragment) {
        this.fragment = initAcceptationBottomSheetFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        Unit unit;
        if (editable != null) {
            InitAcceptationPresenter presenter = fragment.getPresenter();
            String obj = editable.toString();
            presenter.input = obj;
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        // A null `Editable` leaves `unit` null, so an empty string is stored. Any non-null text,
        // even empty, is stored as it is.
        if (unit == null) {
            fragment.getPresenter().input = "";
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
