/*
 * Returns a new BookingViewState on each call, the view state Moxy uses for
 * TransferVariantCheckoutPresenter; the class name carries the suffix Moxy looks up.
 */
package ru.cybenia.app.presentation.variant.transfer;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import transfer.checkout.tasks.BookingViewState;

/**
 * @see TransferVariantCheckoutPresenter
 */
public class TransferVariantCheckoutPresenter$$ViewStateProvider extends ViewStateProvider {
	@Override
	public MvpViewState<? extends MvpView> getViewState() {
		return new BookingViewState();
	}
}
