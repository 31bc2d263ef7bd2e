/*
 * Presenter that, on first view attach, passes a taxi service to its view and then that service's
 * customers. taxiService must be assigned beforehand, and a null service leaves the view
 * untouched.
 */
package ru.cybenia.app.presentation.service.taxi;

import moxy.InjectViewState;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import ru.cybenia.app.domain.model.service.taxi.TaxiService;
import ru.cybenia.app.global.presentation.BasePresenter;

import taxi.view.TaxiView;

@InjectViewState
public final class TaxiServicePresenter extends BasePresenter<TaxiView>
{
    public final Lazy dependency$delegate;
    public TaxiService taxiService;
    public final Lazy labelProvider;

    public TaxiServicePresenter()
    {
        this.dependency$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new RepositoryLabelProviderLookup(this));
        // labelProvider is the same Lazy object as dependency$delegate, so reading either one
        // resolves RepositoryLabelProvider once and yields the same instance.
        this.labelProvider = this.dependency$delegate;
    }

    @Override
    public final void onFirstViewAttach()
    {
        super.onFirstViewAttach();
        TaxiService taxiService2 = this.taxiService;
        if (taxiService2 != null)
        {
            getViewState().populateService(taxiService2);
            getViewState().populatePassenger(taxiService2.getCustomers());
        }
    }
}
