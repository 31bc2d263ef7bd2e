/*
 * Moxy calls this provider to get the view state for AlraBexVariantDetailsPresenter, and each
 * getViewState call builds a new AlraBexViewState.
 */
package ru.cybenia.app.presentation.variant.alrabex.details;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import app.presentation.alrabex.AlraBexViewState;

/**
 * @see AlraBexVariantDetailsPresenter
 */
public class AlraBexVariantDetailsPresenter$$ViewStateProvider extends ViewStateProvider {
	@Override
	public MvpViewState<? extends MvpView> getViewState() {
		return new AlraBexViewState();
	}
}
