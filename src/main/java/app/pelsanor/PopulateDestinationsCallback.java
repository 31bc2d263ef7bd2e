package app.pelsanor;

import bd.a_2;

import cd.m_2;

import oc.o_2;

import ru.cybenia.app.presentation.service.create.additional.transfer.AdditionalServiceTransferPresenter;

public final class PopulateDestinationsCallback extends m_2 implements a_2 {
    public final AdditionalServiceTransferPresenter presenter;

    @Override
    public final Object invoke() {
        // Goes through the view state so the call is kept and replayed if no view is attached yet.
        presenter.getViewState().populateDestinations();
        return o_2.a;
    }

    public PopulateDestinationsCallback(AdditionalServiceTransferPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }
}
