package ru.cybenia.app.presentation.service.create.additional.avia;

import app.service.avia.AviaTicketFilterViewState;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/** Moxy finds this provider by the presenter name: a new AviaTicketFilterViewState for each presenter. */
public class AdditionalServiceAviaPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new AviaTicketFilterViewState();
    }
}
