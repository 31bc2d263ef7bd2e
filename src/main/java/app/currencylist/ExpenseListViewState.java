/*
 * Moxy view state for ExpenseSummaryView. It records each presenter call as a command in
 * viewCommands and forwards the call to every attached view. Only the newest populate command is
 * kept, and the progress command is stored under the "progress" tag. A view attached later is
 * rebuilt from this stored queue rather than from live calls.
 */
package app.currencylist;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

import ru.cybenia.app.domain.model.TripExpense;
import ru.cybenia.app.domain.model.service.Passenger;
import ru.cybenia.app.domain.model.allevo.AcceptationState;

public final class ExpenseListViewState extends MvpViewState<ExpenseSummaryView> implements ExpenseSummaryView {
   @Override
   public final void populateExpenses(List<TripExpense> talleTra, List<Passenger> passengers, Map<Long, ? extends AcceptationState> expenseAcceptationMap) {
      // The command stores references to the caller's lists and map rather than copies. Later
      // changes to those objects therefore show up when the command is replayed.
      PopulateExpensesCommand command = new PopulateExpensesCommand(talleTra, passengers, expenseAcceptationMap);
      viewCommands.beforeApply(command);
      // If nothing is attached, the method returns before afterApply, but beforeApply has already
      // left the command in the queue.
      if(hasNotView()) return;
      Iterator iterator = views.iterator();

      while(iterator.hasNext()) {
         ExpenseSummaryView view = (ExpenseSummaryView)iterator.next();
         view.populateExpenses(talleTra, passengers, expenseAcceptationMap);
      }

      viewCommands.afterApply(command);
   }

   @Override
   public final void showProgress() {
      ShowProgressCommand command = new ShowProgressCommand();
      viewCommands.beforeApply(command);
      if(hasNotView()) return;
      Iterator iterator = views.iterator();

      while(iterator.hasNext()) {
         ExpenseSummaryView view = (ExpenseSummaryView)iterator.next();
         view.showProgress();
      }

      viewCommands.afterApply(command);
   }

   public final class PopulateExpensesCommand extends ViewCommand {
      /**
       * These public final fields keep the three arguments for replay. The map keeps its declared
       * wildcard value type, so apply passes it on unchanged.
       */
      public final List<TripExpense> talleTra;
      public final List<Passenger> passengers;
      public final Map<Long, ? extends AcceptationState> expenseAcceptationMap;
      public PopulateExpensesCommand(List<TripExpense> talleTra, List<Passenger> passengers, Map<Long, ? extends AcceptationState> expenseAcceptationMap) {
         super("populateExpenses", AddToEndSingleStrategy.class);
         this.talleTra = talleTra;
         this.passengers = passengers;
         this.expenseAcceptationMap = expenseAcceptationMap;
      }
   
      @Override
      public final void apply(MvpView view) {
         ((ExpenseSummaryView)view).populateExpenses(talleTra, passengers, expenseAcceptationMap);
      }
   }
   
   public final class ShowProgressCommand extends ViewCommand {
      @Override
      public final void apply(MvpView view) {
         ((ExpenseSummaryView)view).showProgress();
      }
   
      public ShowProgressCommand() {
         // AddToEndSingleTagStrategy replaces any queued command with the same "progress" tag, so
         // repeated showProgress calls leave a single entry.
         super("progress", AddToEndSingleTagStrategy.class);
      }
   }
}
