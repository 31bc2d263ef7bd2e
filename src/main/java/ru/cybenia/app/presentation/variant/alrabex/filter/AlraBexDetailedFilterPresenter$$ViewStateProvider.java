/*
 * Moxy calls this provider to get the view state for AlraBexDetailedFilterPresenter, and each call
 * returns a new app.ui.alrabex AlraBexViewState.
 */
package ru.cybenia.app.presentation.variant.alrabex.filter;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import app.ui.alrabex.AlraBexViewState;

/**
 * @see AlraBexDetailedFilterPresenter
 */
public class AlraBexDetailedFilterPresenter$$ViewStateProvider extends ViewStateProvider {
	@Override
	public MvpViewState<? extends MvpView> getViewState() {
		return new AlraBexViewState();
	}
}
