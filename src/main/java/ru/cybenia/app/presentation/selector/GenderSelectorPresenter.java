/*
 * Presenter for choosing a gender. On first attach it only asks the view to bind its list. The
 * chosen value is held in the gender field, and the event bus is resolved lazily.
 */
package ru.cybenia.app.presentation.selector;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import moxy.InjectViewState;

import ru.cybenia.app.domain.model.Gender;
import ru.cybenia.app.global.presentation.BasePresenter;

import app.presentation.views.ButtonsView;

@InjectViewState
public final class GenderSelectorPresenter extends BasePresenter<ButtonsView> {
    public Gender gender;
    public final Lazy eventBus$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new GenderEventBusProvider(this));

    @Override
    public final void onFirstViewAttach() {
        super.onFirstViewAttach();
        // Runs once per presenter, after the base class's first-attach work, so the list is bound
        // a single time.
        getViewState().bindRecycler();
    }
}
