/*
 * Dialog action that dismisses the AlertDialog it is given and returns Unit; TrainSeatsWebFragment
 * uses it as the cancel action in its checkout confirmation dialog.
 */
package ru.cybenia.app.ui.fragment.variant.train.seats;

import androidx.appcompat.app.AlertDialog;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DismissDialogAction extends Lambda implements Function1 {

    public DismissDialogAction() {
        super(1);
    }

    @Override
    public Object invoke(final Object p1) {
        AlertDialog dialog;
        dialog = ((AlertDialog) p1);
        Intrinsics.checkNotNullParameter((Object) dialog, "it");
        dialog.dismiss();
        return Unit.INSTANCE;
    }
}
