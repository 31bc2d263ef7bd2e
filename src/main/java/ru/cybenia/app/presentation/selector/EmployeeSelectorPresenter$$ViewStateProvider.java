/*
 * Moxy view-state factory: each getViewState call builds a new EmployeesViewState instead of
 * reusing one.
 */
package ru.cybenia.app.presentation.selector;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import app.presentation.views.EmployeesViewState;

public class EmployeeSelectorPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new EmployeesViewState();
    }
}
