package ru.cybenia.app.presentation.selector;

import app.presentation.views.CountriesView;
import app.presentation.views.CountryListLoader;
import app.presentation.views.ObserveSearchQuery;

import app.protobuf.y5_2;

import app.task.a2_2;

import flow.d0_2;

import java.util.List;

import moxy.InjectViewState;
import moxy.PresenterScopeKt;

import oc.Lazy;
import oc.LazyKt;
import oc.LazyThreadSafetyMode;

import pc.EmptyList;

import ru.cybenia.app.domain.model.Country;
import ru.cybenia.app.global.presentation.BasePresenter;

/**
 * Moxy presenter for the country list; CountrySelectorPresenter$$ViewStateProvider supplies its
 * CountriesViewState.
 */
@InjectViewState
public final class CountrySelectorPresenter extends BasePresenter<CountriesView> {
    /**
     * Starts as the shared empty list, so onFirstViewAttach can use isEmpty() to decide whether to
     * load.
     */
    public List<Country> countries = EmptyList.INSTANCE;
    public Country selectedCountry;
    public final d0_2 loadJob = (d0_2) y5_2.a(null);
    public boolean isLoadingCountries;
    public boolean isCountryListRequested;
    /**
     * Each dependency is resolved on first read, not at construction. SYNCHRONIZED makes each
     * lookup run at most once.
     */
    public final Lazy loadAllCities = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new CountrySelectorPresenter$ServiceLookup(this));
    public final Lazy errorReporter = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new CountrySelectorPresenter$ServiceLookup2(this));
    public final Lazy systemMessageSender = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new CountrySelectorPresenter$ServiceLookup3(this));
    public final Lazy eventBus = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new CountrySelectorPresenter$ServiceLookup4(this));

    @Override
    public final void onFirstViewAttach() {
        super.onFirstViewAttach();
        if (this.countries.isEmpty()) {
            getViewState().showProgress();
            a2_2.G(PresenterScopeKt.getPresenterScope(this), null, null, new CountryListLoader(this, null), 3);
        } else {
            List<Country> countries = this.countries;
            getViewState().populateCountries(countries);
            getViewState().hideProgress();
        }
        // Launched in both branches, so it runs whether or not a load is in progress.
        a2_2.G(PresenterScopeKt.getPresenterScope(this), null, null, new ObserveSearchQuery(this, null), 3);
    }

}
