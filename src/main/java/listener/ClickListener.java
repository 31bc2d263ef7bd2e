package listener;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.dialog.AlertDialogAction;

/** A button of a DialogFactory dialog: runs its action's callback with the dialog (kind 1, the one DialogFactory uses). */
public final class ClickListener implements View.OnClickListener {
    public final Object target;
    public final Object payload;
    public final int kind;

    public ClickListener(Object target, Object payload, int kind) {
        this.target = target;
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ((AlertDialogAction) target).callback.invoke((AlertDialog) payload);
    }
}
