/*
 * Zero-argument callback that tells the presenter's view state to hide progress and returns Unit,
 * so it fits wherever a Kotlin () -> Unit is expected.
 */
package app.presentation.service;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import ru.cybenia.app.presentation.service.bus.BusServiceDetailPresenter;

public final class HideProgressAction extends Lambda<Unit> implements Function0<Unit> {
    public final BusServiceDetailPresenter presenter;

    public HideProgressAction(BusServiceDetailPresenter busServiceDetailPresenter) {
        super(0);
        this.presenter = busServiceDetailPresenter;
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        this.presenter.getViewState().hideProgress();
        return Unit.INSTANCE;
    }
}
