// Stand-in for input-mask-android (not served here): only what this app calls.
package com.redmadrobot.inputmask;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.redmadrobot.inputmask.helper.Mask;
import com.redmadrobot.inputmask.model.CaretString;

import java.util.Collections;

/** Rewrites the field's text through the mask on every edit and reports both values. */
public class MaskedTextChangedListener implements TextWatcher {
    public interface ValueListener {
        void onTextChanged(String extractedValue, String formattedValue);
    }

    private final Mask mask;
    private final EditText field;
    private final ValueListener valueListener;
    private boolean deleting, updating;

    public MaskedTextChangedListener(String format, EditText field, ValueListener valueListener) {
        this.mask = new Mask(format, Collections.emptyList());
        this.field = field;
        this.valueListener = valueListener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        deleting = before > 0 && count == 0;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (updating) return;
        int caret = field.getSelectionEnd() < 0 ? s.length() : field.getSelectionEnd();
        Mask.Result result = mask.apply(new CaretString(s.toString(), caret, new CaretString.CaretGravity.FORWARD(!deleting)));
        String formatted = result.formattedText.string;
        if (!formatted.equals(s.toString())) {
            updating = true;
            field.setText(formatted);
            field.setSelection(Math.min(result.formattedText.caretPosition, field.length()));
            updating = false;
        }
        if (valueListener != null) valueListener.onTextChanged(result.extractedValue, formatted);
    }
}
