/*
 * Handles a click on a row of the support dialogs list. Rows that are DialogItem replace the
 * current screen using navigation arguments built from that dialog's ids and type, and every click
 * reports itself as handled.
 */
package app.ui.support;

import com.mikepenz.fastadapter.IAdapter;
import app.module.TripNavFactory;

import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Lambda;

import desktop.delegate.ArgumentValidator;

import supportchat.DialogItem;

import ru.cybenia.app.domain.model.support.Dialog;
import ru.cybenia.app.ui.fragment.support.SupportDialogsFragment;

import com.mikepenz.fastadapter.IItem;

public final class DialogClickHandler extends Lambda implements Function4 {

    public final SupportDialogsFragment fragment;

    public DialogClickHandler(SupportDialogsFragment supportDialogsFragment) {
        super(4);
        this.fragment = supportDialogsFragment;
    }

    @Override
    public final Object invoke(Object view, Object adapter, Object item, Object position) {
        IAdapter itemAdapter = (IAdapter) adapter;

        IItem listItem = (IItem) item;
        // The arguments pass through ArgumentValidator first. The position must be a Number, or
        // the cast throws ClassCastException.
        ArgumentValidator.validateArguments((Number) position, itemAdapter, "<anonymous parameter 1>", listItem, "item");

        if (listItem instanceof DialogItem) {
            DialogItem dialogItem = (DialogItem) listItem;
            // The model is cast to Dialog once per argument. The arguments are passed in the order
            // id, link id, client id, then dialog type.
            this.fragment.getViewModel().replaceScreen(TripNavFactory.instance.dialogArgs(((Dialog) dialogItem.getModel()).getId(), ((Dialog) dialogItem.getModel()).getDialogLinkId(), ((Dialog) dialogItem.getModel()).getDialogClientId(), ((Dialog) dialogItem.getModel()).getDialogType()));
        }

        // TRUE is returned even for rows that are not DialogItem and were ignored.
        return Boolean.TRUE;
    }
}
