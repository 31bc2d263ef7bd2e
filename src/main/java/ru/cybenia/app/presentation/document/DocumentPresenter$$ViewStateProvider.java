package ru.cybenia.app.presentation.document;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/** Moxy's view state of DocumentPresenter (found by the presenter's name plus "$$ViewStateProvider"). */
public class DocumentPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new documents.DocumentsViewState();
    }
}
