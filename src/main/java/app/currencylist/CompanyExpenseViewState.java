/*
 * Moxy view state that sits between the presenter and every attached CompanyExpenseView. Each call
 * becomes a command, is filed in the shared viewCommands queue by its strategy, and is then
 * forwarded to every view in views. The queue outlives the views, so a view attached later is
 * rebuilt from the stored commands. The list and button commands keep only their newest copy,
 * while the finish command leaves the queue once delivered.
 */
package app.currencylist;

import java.util.Iterator;
import java.util.List;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.cybenia.app.domain.model.CompanyTripExpense;

public final class CompanyExpenseViewState extends MvpViewState<CompanyExpenseView> implements CompanyExpenseView {
   @Override
   public final void populateCompanyTalleTra(List<CompanyTripExpense> companyTalleTra) {
      PopulateCompanyTalleTraCommand command = new PopulateCompanyTalleTraCommand(companyTalleTra);
      // The command is queued before the view check, so the call is recorded even when nothing is
      // attached. With AddToEndSingleStrategy any older populate command is removed first, so only
      // the newest list is replayed.
      viewCommands.beforeApply(command);
      // With no view attached the method stops here and skips afterApply, so the command stays
      // queued for the next view that attaches.
      if(hasNotView()) return;
      Iterator iterator = views.iterator();

      while(iterator.hasNext()) {
         CompanyExpenseView view = (CompanyExpenseView)iterator.next();
         view.populateCompanyTalleTra(companyTalleTra);
      }

      viewCommands.afterApply(command);
   }

   @Override
   public final void enableButton(boolean enable) {
      EnableButtonCommand command = new EnableButtonCommand(enable);
      viewCommands.beforeApply(command);
      if(hasNotView()) return;
      Iterator iterator = views.iterator();

      while(iterator.hasNext()) {
         CompanyExpenseView view = (CompanyExpenseView)iterator.next();
         view.enableButton(enable);
      }

      viewCommands.afterApply(command);
   }

   @Override
   public final void finish() {
      FinishCommand command = new FinishCommand();
      viewCommands.beforeApply(command);
      if(hasNotView()) return;
      Iterator iterator = views.iterator();

      while(iterator.hasNext()) {
         CompanyExpenseView view = (CompanyExpenseView)iterator.next();
         view.finish();
      }

      // For the one-execution finish command, afterApply removes it from the queue, so a view
      // attached afterwards is not finished again. If no view was attached, the early return keeps
      // it queued until one attaches.
      viewCommands.afterApply(command);
   }

   public final class EnableButtonCommand extends ViewCommand {
      public final boolean enable;
   
      public EnableButtonCommand(boolean enable) {
         // AddToEndSingleStrategy matches earlier commands by class. For example,
         // enableButton(false) followed by enableButton(true) leaves one command, and that command
         // replays true.
         super("enableButton", AddToEndSingleStrategy.class);
         this.enable = enable;
      }
   
      @Override
      public final void apply(MvpView view) {
         ((CompanyExpenseView)view).enableButton(enable);
      }
   }
   
   public final class PopulateCompanyTalleTraCommand extends ViewCommand {
      public final List<CompanyTripExpense> companyTalleTra;
   
      public PopulateCompanyTalleTraCommand(List<CompanyTripExpense> companyTalleTra) {
         super("populateCompanyTalleTra", AddToEndSingleStrategy.class);
         this.companyTalleTra = companyTalleTra;
      }
   
      @Override
      public final void apply(MvpView view) {
         ((CompanyExpenseView)view).populateCompanyTalleTra(companyTalleTra);
      }
   }
   
   public final class FinishCommand extends ViewCommand {
      @Override
      public final void apply(MvpView view) {
         ((CompanyExpenseView)view).finish();
      }
   
      public FinishCommand() {
         super("finish", OneExecutionStateStrategy.class);
      }
   }
}
