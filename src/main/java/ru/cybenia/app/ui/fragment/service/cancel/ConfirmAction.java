/*
 * Callback for a dialog's confirm action. When invoked with the dialog, it asks the presenter's
 * view state to show progress, starts the hotel return request as a coroutine in the presenter's
 * scope, and then closes the dialog. It keeps the fragment and reads the presenter from it only
 * when invoked.
 */
package ru.cybenia.app.ui.fragment.service.cancel;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import androidx.appcompat.app.AppCompatDialog;

import kotlinx.coroutines.BuildersKt;

import app.hotelservice.HotelServiceReturnLambda;

import moxy.PresenterScopeKt;

import kotlin.Unit;

import ru.cybenia.app.presentation.service.cancel.hotel.HotelServiceReturnPresenter;

public final class ConfirmAction extends Lambda implements Function1 {

    public final HotelServiceReturnBottomSheetFragment fragment;

    @Override
    public final Object invoke(Object obj) {
        // The argument must be an AlertDialog; any other object throws ClassCastException before
        // progress is shown or anything is launched.
        AppCompatDialog dialog = (AlertDialog) obj;
        HotelServiceReturnPresenter presenter = fragment.getPresenter();
        presenter.getViewState().showProgress();
        // launch only schedules the request, so the dialog is dismissed next without waiting for
        // it to finish.
        BuildersKt.launch(PresenterScopeKt.getPresenterScope(presenter), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new HotelServiceReturnLambda(presenter, null));
        dialog.dismiss();
        return Unit.INSTANCE;
    }

    public ConfirmAction(HotelServiceReturnBottomSheetFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
