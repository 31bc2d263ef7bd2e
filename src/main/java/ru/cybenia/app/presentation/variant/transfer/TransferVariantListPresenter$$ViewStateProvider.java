/*
 * Moxy calls this provider to get the view state for TransferVariantListPresenter, and each call
 * builds a new TransferVariantsViewState.
 */
package ru.cybenia.app.presentation.variant.transfer;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import transfer.checkout.tasks.TransferVariantsViewState;

/**
 * @see TransferVariantListPresenter
 */
public class TransferVariantListPresenter$$ViewStateProvider extends ViewStateProvider {
	@Override
	public MvpViewState<? extends MvpView> getViewState() {
		return new TransferVariantsViewState();
	}
}
