/*
 * Declares a single call that hands the list of point filters to the screen, keeping only the
 * latest for replay.
 */
package avia.filter.view;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;

import ru.cybenia.app.domain.model.variant.avia.AviaDetailedFilter;

public interface PointFilterView extends MvpView {

   @AddToEndSingle
   void populatePointFilters(List<AviaDetailedFilter.Points> points);
}
