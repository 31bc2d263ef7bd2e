/*
 * Dialog callback that only closes the AlertDialog it is given and returns Unit; no presenter or
 * request is involved.
 */
package ru.cybenia.app.ui.fragment.service.cancel;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import androidx.appcompat.app.AppCompatDialog;

import kotlin.Unit;

public final class DismissAction extends Lambda implements Function1 {

    @Override
    public final Object invoke(Object obj) {
        AppCompatDialog dialog = (AlertDialog) obj;
        dialog.dismiss();
        return Unit.INSTANCE;
    }

    public DismissAction() {
        super(1);
    }
}
