/*
 * TextWatcher that hands the whole current text of an EditText to an optional callback on every
 * change. The before and after hooks do nothing.
 */
package dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import kotlin.jvm.functions.Function1;

public final class EditTextWatcher implements TextWatcher {
  public final Function1 onTextChanged;
  public final EditText editText;

  public EditTextWatcher(Function1 onTextChanged, EditText editText) {
    this.onTextChanged = onTextChanged;
    this.editText = editText;
  }

  @Override public final void afterTextChanged(Editable s) {

  }

  @Override public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override public final void onTextChanged(CharSequence s, int start, int oldCount, int newCount) {
    // The full text is read from editText instead of from s, so the callback always gets the
    // complete string. A null callback makes every change a no-op.
    if (onTextChanged != null) onTextChanged.invoke(editText.getText().toString());
  }
}
