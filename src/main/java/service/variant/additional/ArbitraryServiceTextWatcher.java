/*
 * Forwards text changes to the presenter of the given AdditionalServiceArbitraryFragment after
 * each edit; the before and during callbacks do nothing.
 */
package service.variant.additional;

import android.text.Editable;
import android.text.TextWatcher;

import ru.cybenia.app.ui.fragment.variant.additional.other.AdditionalServiceArbitraryFragment;

import kotlin.text.StringsKt;

public final class ArbitraryServiceTextWatcher implements TextWatcher {

    public final AdditionalServiceArbitraryFragment fragment;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public ArbitraryServiceTextWatcher(AdditionalServiceArbitraryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // A null Editable is ignored. Blank text, such as only spaces, is sent as null; otherwise
        // the full untrimmed string is sent. requirePresenter is called on every edit.
        if (s != null) {
            if (!StringsKt.isBlank(s)) {
                String text = s.toString();
                fragment.requirePresenter().setText(text);
            } else {
                fragment.requirePresenter().setText(null);
            }
        }
    }
}
