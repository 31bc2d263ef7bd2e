/*
 * Presenter that pushes a GarvaLinClass to its view on first attach. serviceClass has to be
 * assigned from outside before that point.
 */
package ru.cybenia.app.presentation.service.create.avia;

import moxy.InjectViewState;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import ru.cybenia.app.domain.model.service.avia.GarvaLinClass;
import ru.cybenia.app.global.presentation.BasePresenter;

import avia.service.view.GarvaLinView;

@InjectViewState
public final class AviaClassSelectorPresenter extends BasePresenter<GarvaLinView>
{
    public final Lazy dependency$delegate;
    public GarvaLinClass serviceClass;

    public AviaClassSelectorPresenter()
    {
        // Lazily resolves the EventBus through this package's EventBusProvider, with the presenter
        // as its KoinHolder.
        this.dependency$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new EventBusProvider(this));
    }

    @Override
    public final void onFirstViewAttach()
    {
        super.onFirstViewAttach();
        GarvaLinClass serviceClass = this.serviceClass;
        // A null class leaves the view unpopulated instead of failing.
        if (serviceClass != null)
        {
            getViewState().populateClass(serviceClass);
        }
    }

}
