/*
 * Forwards sort-screen calls to attached views and queues each one as a command, in the same
 * record, forward, finish order as the other view states here. Both commands use AddToEndSingle,
 * so each method keeps at most one queued call for replay.
 */
package avia.filter.view;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

import ru.cybenia.app.domain.model.variant.avia.AviaDetailedFilter;

public final class AviaFilterViewState extends MvpViewState<AviaFilterSortView> implements AviaFilterSortView {
   @Override
   public void selectSortType(AviaDetailedFilter.SortType sortType) {
      SelectSortTypeCommand selectSortTypeCommand = new SelectSortTypeCommand(sortType);
      this.viewCommands.beforeApply(selectSortTypeCommand);

      // When no view is attached the loop and afterApply are skipped; the queued command is
      // applied once a view attaches.
      if (!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while(iterator.hasNext()) {
            AviaFilterSortView item = (AviaFilterSortView)iterator.next();
            item.selectSortType(sortType);
         }

         this.viewCommands.afterApply(selectSortTypeCommand);
      }
   }

   @Override
   public void onSortUpdated() {
      OnSortUpdatedCommand onSortUpdatedCommand = new OnSortUpdatedCommand();
      this.viewCommands.beforeApply(onSortUpdatedCommand);

      if (!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while(iterator.hasNext()) {
            AviaFilterSortView item = (AviaFilterSortView)iterator.next();
            item.onSortUpdated();
         }

         this.viewCommands.afterApply(onSortUpdatedCommand);
      }
   }

   /**
    * Stores the selected sort type so a replay restores the last one chosen.
    */
   public final class SelectSortTypeCommand extends ViewCommand<AviaFilterSortView> {
      public final AviaDetailedFilter.SortType sortType;

      public void apply(AviaFilterSortView viewState) {
         viewState.selectSortType(this.sortType);
      }

      public SelectSortTypeCommand(AviaDetailedFilter.SortType sortType) {
         super("selectSortType", AddToEndSingleStrategy.class);
         this.sortType = sortType;
      }
   }

   public final class OnSortUpdatedCommand extends ViewCommand<AviaFilterSortView> {
      public void apply(AviaFilterSortView viewState) {
         viewState.onSortUpdated();
      }

      public OnSortUpdatedCommand() {
         // Uses AddToEndSingle, not one-time execution, so a reattached view receives
         // onSortUpdated again during replay.
         super("onSortUpdated", AddToEndSingleStrategy.class);
      }
   }
}
