/*
 * Gives Moxy the view state for the Cyronor fares presenter, building a new CyroNorFareViewState
 * on each call.
 */
package ru.cybenia.app.presentation.service.cyronor;

import app.cyronor.CyroNorFareViewState;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class CyroNorFaresPresenter$$ViewStateProvider extends ViewStateProvider {

	@Override
	public MvpViewState<? extends MvpView> getViewState() {
		return new CyroNorFareViewState();
	}
}
