/*
 * Gives Moxy the view state for the language selector presenter, building a new
 * LanguageSelectorViewState on each call.
 */
package ru.cybenia.app.presentation.selector;

import app.presentation.views.LanguageSelectorViewState;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class LanguageSelectorPresenter$$ViewStateProvider extends ViewStateProvider {

	@Override
	public MvpViewState<? extends MvpView> getViewState() {
		return new LanguageSelectorViewState();
	}
}
