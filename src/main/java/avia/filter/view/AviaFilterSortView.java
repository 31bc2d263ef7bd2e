/*
 * Declares the sort screen contract; both calls keep only their latest queued instance and are
 * replayed to views that attach later.
 */
package avia.filter.view;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;

import ru.cybenia.app.domain.model.variant.avia.AviaDetailedFilter;

public interface AviaFilterSortView extends MvpView {

   @AddToEndSingle
   void selectSortType(AviaDetailedFilter.SortType sortType);

   @AddToEndSingle
   void onSortUpdated();
}
