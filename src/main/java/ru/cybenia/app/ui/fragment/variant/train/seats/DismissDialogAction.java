package ru.cybenia.app.ui.fragment.variant.train.seats;

import androidx.appcompat.app.b_2;

import core.Unit;

import functions.Function1;

import internal.Intrinsics;
import internal.Lambda;

/**
 * Cancel handler for the confirmation dialog: it only dismisses the dialog and returns Unit.
 */
public final class DismissDialogAction extends Lambda implements Function1 {

    public DismissDialogAction() {
        super(1);
    }

    @Override
    public Object invoke(final Object p1) {
        b_2 dialog;
        dialog = ((b_2) p1);
        Intrinsics.checkNotNullParameter((Object) dialog, "it");
        dialog.dismiss();
        return Unit.INSTANCE;
    }
}
