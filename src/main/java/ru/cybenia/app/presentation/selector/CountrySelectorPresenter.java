/*
 * Shows a country list in a CountriesView through Moxy and resolves four collaborators from Koin
 * lazily, each through its own ServiceLookup lambda. On first attach with no countries held it
 * shows progress and launches CountryListLoader in the presenter scope; with countries held it
 * pushes them to the view and hides progress. Both paths then launch ObserveSearchQuery. Each
 * coroutine gets the presenter itself, so it can reach the public fields holding list and
 * selection.
 */
package ru.cybenia.app.presentation.selector;

import app.presentation.views.CountriesView;
import app.presentation.views.CountryListLoader;
import app.presentation.views.ObserveSearchQuery;

import kotlinx.coroutines.flow.StateFlowKt;

import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.List;

import moxy.InjectViewState;
import app.data.resources.LoadAllCities;
import app.error.ErrorReporter;
import message.SystemMessageSender;
import moxy.PresenterScopeKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlin.collections.EmptyList;

import ru.cybenia.app.domain.model.Country;
import ru.cybenia.app.global.presentation.BasePresenter;

@InjectViewState
public final class CountrySelectorPresenter extends BasePresenter<CountriesView> {
    /**
     * Begins as the shared empty list, and an empty list is what makes onFirstViewAttach start a
     * load.
     */
    public List<Country> countries = EmptyList.INSTANCE;
    public Country selectedCountry;
    public final MutableStateFlow<String> loadJob = StateFlowKt.MutableStateFlow(null);
    public boolean isLoadingCountries;
    public boolean isCountryListRequested;
    /**
     * SYNCHRONIZED mode runs each Koin lookup once even when several threads read the value first.
     */
    public final Lazy loadAllCities = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new CountrySelectorPresenter$ServiceLookup(this));
    public final Lazy errorReporter = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new CountrySelectorPresenter$ServiceLookup2(this));
    public final Lazy systemMessageSender = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new CountrySelectorPresenter$ServiceLookup3(this));
    public final Lazy eventBus = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new CountrySelectorPresenter$ServiceLookup4(this));

    /**
     * The first call of each getter triggers its lookup; later calls return the same instance.
     */
    public final LoadAllCities getRouterService() { return (LoadAllCities) loadAllCities.getValue(); }

    public final ErrorReporter getNavigationService() { return (ErrorReporter) errorReporter.getValue(); }

    public final SystemMessageSender getResourceService() { return (SystemMessageSender) systemMessageSender.getValue(); }

    @Override
    public final void onFirstViewAttach() {
        super.onFirstViewAttach();
        if (this.countries.isEmpty()) {
            getViewState().showProgress();
            // Progress is shown before the launch, so it is visible while the loader runs.
            BuildersKt.launch(PresenterScopeKt.getPresenterScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CountryListLoader(this, null));
        } else {
            List<Country> countries = this.countries;
            getViewState().populateCountries(countries);
            getViewState().hideProgress();
        }
        // Launched on both branches, so search is observed whether or not a load started.
        BuildersKt.launch(PresenterScopeKt.getPresenterScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ObserveSearchQuery(this, null));
    }

}
