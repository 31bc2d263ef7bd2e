/*
 * Builds and shows an AlertDialog from an inflated layout described by AlertDialogParameters, then
 * returns it. The parameters may name a header, a message view, an input field and a list of
 * button ids. Buttons are paired with the actions list by index. The input type decides the input
 * field's gravity and whether the soft keyboard is requested. EditTextWatcher and OnCancelCallback
 * are attached with null callbacks, so neither text changes nor cancelling run any code of their
 * own.
 */
package dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.dialog.AlertDialogAction;
import app.dialog.AlertDialogParameters;

import kotlin.collections.CollectionsKt;

import java.util.List;

import listener.ClickListener;

import ru.cybenia.app.R;

import kotlin.text.StringsKt;

public final class DialogFactory {

  public static AlertDialog createDialog(
    Context context,
    AlertDialogParameters builder,
    String message,
    List<AlertDialogAction> actions
  ) {

    View view = View.inflate(context, builder.layoutResId, null);

    // The cancel listener has a null action, so cancelling by back press or an outside tap only
    // dismisses the dialog.
    AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.AppTheme_Dialog_Alert)
      .setView(view)
      .setCancelable(true)
      .setOnCancelListener(new OnCancelCallback(null))
      .create();

    Number headerViewId = builder.headerViewId;

    // When the layout has a header view it is hidden every time, whatever the parameters hold.
    if (headerViewId != null) {
      TextView X = view.findViewById(headerViewId.intValue());
      if (X != null) X.setVisibility(View.GONE);
    }

    Number messageViewId = builder.messageViewId;

    if (messageViewId != null) {
      TextView X = (TextView) view.findViewById(messageViewId.intValue());

      if (X != null) {
        // A blank message, for example "  ", hides the message view instead of showing an empty
        // line.
        if (StringsKt.isBlank(message)) {
          X.setVisibility(View.GONE);
        }
        else {
          X.setVisibility(View.VISIBLE);
          X.setText(message);
        }
      }
    }

    // getOrNull gives null past the end of actions. With three button ids and two actions, the
    // third button keeps its layout text and gets no click listener.
    for (int ix = 0, N = builder.buttonViewIds.size(); ix < N; ++ix) {
      AlertDialogAction action = (AlertDialogAction) CollectionsKt.getOrNull(actions, ix);

      if (action != null) {
        // The found view is cast to TextView for its label and given a ClickListener holding both
        // the action and the dialog.
        View X = view.findViewById(((Number) builder.buttonViewIds.get(ix)).intValue());
        ((TextView) X).setText(action.text);

        X.setOnClickListener(new ClickListener(action, alertDialog, 1));
      }
    }

    EditText inputView = null;

    Number inputViewId = builder.inputViewId;

    if (inputViewId != null) {
      inputView = (EditText) view.findViewById(inputViewId.intValue());

      if (inputView != null) {
        inputView.setInputType(builder.inputType.getValue());

        // Multiline input is aligned to the start, any other input is centred
        int gravity;
        // Multiline input is aligned to the start; all other input types are centred.
        switch (builder.inputType) {
          case STRING_MULTILINE:
            gravity = Gravity.START;
            break;
          default:
            gravity = Gravity.CENTER;
        }
        inputView.setGravity(gravity);

        // The watcher has no callback, so typing triggers nothing beyond the field's own update.
        inputView.addTextChangedListener(new EditTextWatcher(null, inputView));
      }
    }

    // NONE shows the dialog as is. Any other input type asks for the soft keyboard before show and
    // focuses the field after show, once the window exists.
    switch (builder.inputType) {
      case NONE: {
        alertDialog.show();
        break;
      }
      default: {
        Window window = alertDialog.getWindow();
        if (window != null) window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        alertDialog.show();

        if (inputView != null) inputView.requestFocus();
        break;
      }
    }

    return alertDialog;
  }

}
