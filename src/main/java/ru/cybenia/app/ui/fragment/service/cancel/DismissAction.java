package ru.cybenia.app.ui.fragment.service.cancel;

import androidx.appcompat.app.b_2;

import bd.Function1;

import cd.Lambda;

import e.p_2;

import oc.Unit;

/**
 * Closes the dialog without starting anything. It returns Unit because a Function1 must return a
 * value.
 */
public final class DismissAction extends Lambda implements Function1 {

    @Override
    public final Object invoke(Object obj) {
        p_2 dialog = (b_2) obj;
        dialog.dismiss();
        return Unit.INSTANCE;
    }

    public DismissAction() {
        super(1);
    }
}
