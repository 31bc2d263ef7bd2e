/*
 * Returns a new bus.BusViewState on each call, the view state Moxy uses for
 * BusVariantCheckoutPresenter.
 */
package ru.cybenia.app.presentation.variant.bus.checkout;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class BusVariantCheckoutPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new bus.BusViewState();
    }
}
