/*
 * Forwards populatePointFilters to every attached view and queues it as a command, so views that
 * attach later receive the latest point list.
 */
package avia.filter.view;

import java.util.Iterator;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

import ru.cybenia.app.domain.model.variant.avia.AviaDetailedFilter;

public final class PointFilterViewState extends MvpViewState<PointFilterView> implements PointFilterView {
   @Override
   public void populatePointFilters(List<AviaDetailedFilter.Points> points) {
      PopulatePointFiltersCommand populatePointFiltersCommand = new PopulatePointFiltersCommand(points);
      // Queued before the view check; an earlier queued point-filter command is dropped so that
      // only one remains.
      this.viewCommands.beforeApply(populatePointFiltersCommand);

      // If no view is attached, the command stays queued and is applied when one attaches.
      if (!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while(iterator.hasNext()) {
            PointFilterView view = (PointFilterView)iterator.next();
            view.populatePointFilters(points);
         }

         this.viewCommands.afterApply(populatePointFiltersCommand);
      }
   }

   public final class PopulatePointFiltersCommand extends ViewCommand<PointFilterView> {
      /**
       * The list is kept by reference, so replay shows its contents as they are at replay time.
       */
      public final List<AviaDetailedFilter.Points> points;

      public void apply(PointFilterView viewState) {
         viewState.populatePointFilters(this.points);
      }

      public PopulatePointFiltersCommand(List<AviaDetailedFilter.Points> points) {
         super("populatePointFilters", AddToEndSingleStrategy.class);
         this.points = points;
      }
   }
}
