package app.ui.support;

import app.module.TripNavFactory;

import bd.r_2;

import cd.m_2;

import desktop.delegate.ArgumentValidator;

import supportchat.DialogItem;

import ru.cybenia.app.domain.model.support.Dialog;
import ru.cybenia.app.ui.fragment.support.SupportDialogsFragment;

import ua.j_2;

/**
 * Click handler for dialog list items. It returns TRUE for every click, including items that are
 * not DialogItem and are otherwise ignored.
 */
public final class DialogClickHandler extends m_2 implements r_2 {

    public final SupportDialogsFragment fragment;

    public DialogClickHandler(SupportDialogsFragment supportDialogsFragment) {
        super(4);
        this.fragment = supportDialogsFragment;
    }

    @Override
    public final Object H(Object view, Object adapter, Object item, Object position) {
        ua.c_2 itemAdapter = (ua.c_2) adapter;

        j_2 listItem = (j_2) item;
        ArgumentValidator.validateArguments((Number) position, itemAdapter, "<anonymous parameter 1>", listItem, "item");

        if (listItem instanceof DialogItem) {
            DialogItem dialogItem = (DialogItem) listItem;
            // Every argument is read from the item's u cast to Dialog, so a u of another type
            // throws ClassCastException here.
            this.fragment.getViewModel().replaceScreen(TripNavFactory.instance.dialogArgs(((Dialog) dialogItem.u).getId(), ((Dialog) dialogItem.u).getDialogLinkId(), ((Dialog) dialogItem.u).getDialogClientId(), ((Dialog) dialogItem.u).getDialogType()));
        }

        return Boolean.TRUE;
    }
}
