/*
 * Presenter for a filter sheet. On first attach it shows the filter list and marks the selected
 * filter. A click posts the chosen filter on the event bus and then finishes the view.
 */
package ru.cybenia.app.presentation.trips.details.filter;

import ui.filter.FilterView;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.EmptyList;

import moxy.InjectViewState;

import ru.cybenia.app.domain.model.service.FilterService;
import ru.cybenia.app.global.presentation.BasePresenter;

@InjectViewState
public final class FilterServicePresenter extends BasePresenter<FilterView> {
    public final Lazy serviceLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new EventBusProvider(this));
    public List<? extends FilterService> filterServices = EmptyList.INSTANCE;
    public FilterService selectedFilter = FilterService.ACTIVE;

    @Override
    public final void onFirstViewAttach() {
        super.onFirstViewAttach();
        // Calling toArray with a typed zero-length array returns a FilterService[] sized to the
        // list, which makes the cast below valid. An empty list gives the view a zero-length
        // array.
        Object[] array = this.filterServices.toArray(new FilterService[0]);
        getViewState().setFilterItems((FilterService[]) array);
        getViewState().setCheckedItem(this.selectedFilter);
    }

    /** The applied choice goes to the trip details screen, then the sheet closes. */
    public final void onFilterClick(int filterId) {
        ((app.events.EventBus) serviceLazy.getValue()).post(new app.module.SearchParam.FilterSelected(FilterService.Companion.get(filterId)));
        // Finishing comes after the post, so the event is already on the bus when the sheet
        // closes. selectedFilter is not changed here; the posted event carries the choice.
        getViewState().finish();
    }
}
