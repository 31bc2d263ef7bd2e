/*
 * Presenter for the desktop support screen. On every attach of a view, not only the first, it
 * pushes the current links and manager into the view state, so both fields need to be set before a
 * view attaches or the view receives whatever they hold at that moment.
 */
package ru.cybenia.app.presentation.desktop.support;

import moxy.InjectViewState;

import ru.cybenia.app.domain.model.CompanyManager;
import ru.cybenia.app.domain.model.desktop.SupportLinks;
import ru.cybenia.app.global.presentation.BasePresenter;

import app.view.support.SupportView;

@InjectViewState
public final class DesktopSupportPresenter extends BasePresenter<SupportView> {

    public SupportLinks links;
    public CompanyManager manager;

    @Override
    public final void attachView(SupportView view) {
        super.attachView(view);
        // Runs after super.attachView so the view is already registered when the two populate
        // commands arrive.
        getViewState().populateLinks(links);
        getViewState().populateManager(manager);
    }

}
