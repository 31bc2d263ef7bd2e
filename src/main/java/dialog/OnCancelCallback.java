/*
 * Dialog cancel listener that runs an optional action, doing nothing when the action is null.
 */
package dialog;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class OnCancelCallback implements DialogInterface.OnCancelListener {
  public final Function0 action;

  public OnCancelCallback(Function0 action) {
    this.action = action;
  }

  @Override public final void onCancel(DialogInterface dialog) {
    if (action != null) action.invoke();
  }
}
