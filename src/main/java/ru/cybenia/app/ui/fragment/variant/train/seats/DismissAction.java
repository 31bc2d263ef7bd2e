/*
 * Dialog action that closes the AlertDialog it receives and returns Unit; the seat confirmation
 * dialog uses it for its cancel button.
 */
package ru.cybenia.app.ui.fragment.variant.train.seats;

import androidx.appcompat.app.AlertDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DismissAction extends Lambda<Unit> implements Function1<AlertDialog, Unit> {

    public DismissAction() {
        super(1);
    }

    @Override
    public final Unit invoke(AlertDialog alertDialog) {
        alertDialog.dismiss();
        return Unit.INSTANCE;
    }
}
