package ru.cybenia.app.ui.fragment.service.cancel;

import androidx.appcompat.app.b_2;

import bd.Function1;

import cd.Lambda;

import e.p_2;

import app.task.a2_2;

import app.hotelservice.HotelServiceReturnLambda;

import moxy.PresenterScopeKt;

import oc.Unit;

import ru.cybenia.app.presentation.service.cancel.hotel.HotelServiceReturnPresenter;

public final class ConfirmAction extends Lambda implements Function1 {

    public final HotelServiceReturnBottomSheetFragment fragment;

    @Override
    public final Object invoke(Object obj) {
        p_2 dialog = (b_2) obj;
        HotelServiceReturnPresenter presenter = fragment.getPresenter();
        // Progress is shown before the request starts, so the sheet looks busy while it runs.
        presenter.getViewState().showProgress();
        // Launched in the presenter's scope, so the request is tied to the presenter rather than
        // to the dialog that is dismissed next.
        a2_2.G(PresenterScopeKt.getPresenterScope(presenter), null, null, new HotelServiceReturnLambda(presenter, null), 3);
        dialog.dismiss();
        return Unit.INSTANCE;
    }

    public ConfirmAction(HotelServiceReturnBottomSheetFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
