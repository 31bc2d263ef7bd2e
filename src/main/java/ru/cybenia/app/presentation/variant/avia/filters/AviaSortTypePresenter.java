/*
 * Presenter for choosing how air-ticket variants are sorted. On the first attach it marks the
 * current sortType in the view. On updateSortType it publishes that type as an AviaSortParam on an
 * EventBus and then tells the view through onSortUpdated. The bus is looked up through Koin only
 * when first needed.
 */
package ru.cybenia.app.presentation.variant.avia.filters;

import avia.filter.view.AviaFilterSortView;

import moxy.InjectViewState;

import ru.cybenia.app.domain.model.variant.avia.AviaDetailedFilter;
import ru.cybenia.app.global.presentation.BasePresenter;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

@InjectViewState
public final class AviaSortTypePresenter extends BasePresenter<AviaFilterSortView> {

    /**
     * Holds the EventBus; SortServiceLazy runs once, on the first getValue, under synchronized
     * initialization.
     */
    public final Lazy sortService$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new SortServiceLazy(this));
    /**
     * Null means no sort type has been chosen, and then both onFirstViewAttach and updateSortType
     * do nothing.
     */
    public AviaDetailedFilter.SortType sortType;

    @Override
    public final void onFirstViewAttach() {
        super.onFirstViewAttach();
        AviaDetailedFilter.SortType type = this.sortType;
        if (type != null) {
            this.getViewState().selectSortType(type);
        }

    }

    /**
     * Returns the Lazy wrapper itself, so calling this does not yet resolve the bus.
     */
    public final Lazy getSortService() {
        return sortService$delegate;
    }

    /** Publishes the chosen sort type and closes the sheet; with none chosen nothing happens. */
    public final void updateSortType() {
        AviaDetailedFilter.SortType type = this.sortType;
        if (type != null) {
            ((app.events.EventBus) sortService$delegate.getValue()).publish(new app.module.SearchParam.AviaSortParam(type));
            getViewState().onSortUpdated();
        }
    }
}
