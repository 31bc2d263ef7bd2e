/*
 * Moxy view state for TripExpenseView. It turns each presenter call into a ViewCommand, updates
 * the shared viewCommands queue through the command's strategy, and forwards the call to every
 * attached view. Field-filling commands and possible-expense progress keep their newest instance
 * per command class. General progress uses one "progress" tag for both show and hide, and close
 * and setSumm are one-execution. A view that attaches later is restored by replaying the queue,
 * and calls made while none is attached are only queued.
 */
package app.currencylist;

import java.math.BigDecimal;
import java.util.Iterator;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.cybenia.app.domain.model.TripCity;
import ru.cybenia.app.domain.model.TripExpense;
import ru.cybenia.app.domain.model.currency.Currency;

public final class TripExpenseViewState extends MvpViewState<TripExpenseView> implements TripExpenseView {
   @Override
   public final void populateCity(TripCity city) {
      PopulateCityCommand command = new PopulateCityCommand(city);
      // Queuing happens before the view check, so a city set while detached is still shown once a
      // view attaches; any older PopulateCityCommand is removed first.
      viewCommands.beforeApply(command);
      // Returning here skips afterApply, which keeps one-execution commands waiting for the next
      // view.
      if(hasNotView()) return;
      Iterator iterator = views.iterator();

      while(iterator.hasNext()) {
         TripExpenseView view = (TripExpenseView)iterator.next();
         view.populateCity(city);
      }

      viewCommands.afterApply(command);
   }

   @Override
   public final void showProgress() {
      // Queuing this removes a pending HideProgressCommand, because both carry the "progress" tag.
      ShowProgressCommand command = new ShowProgressCommand();
      viewCommands.beforeApply(command);
      if(hasNotView()) return;
      Iterator iterator = views.iterator();

      while(iterator.hasNext()) {
         TripExpenseView view = (TripExpenseView)iterator.next();
         view.showProgress();
      }

      viewCommands.afterApply(command);
   }

   @Override
   public final void populateDaily(TripExpense expense) {
      // Only the newest daily expense is kept, so a re-attached view shows the last populateDaily
      // value.
      PopulateDailyCommand command = new PopulateDailyCommand(expense);
      viewCommands.beforeApply(command);
      if(hasNotView()) return;
      Iterator iterator = views.iterator();

      while(iterator.hasNext()) {
         TripExpenseView view = (TripExpenseView)iterator.next();
         view.populateDaily(expense);
      }

      viewCommands.afterApply(command);
   }

   @Override
   public final void populateDate() {
      // The command carries no data and only re-triggers populateDate on the view; just one such
      // command is kept.
      PopulateDateCommand command = new PopulateDateCommand();
      viewCommands.beforeApply(command);
      if(hasNotView()) return;
      Iterator iterator = views.iterator();

      while(iterator.hasNext()) {
         TripExpenseView view = (TripExpenseView)iterator.next();
         view.populateDate();
      }

      viewCommands.afterApply(command);
   }

   @Override
   public final void close() {
      // Close is one-execution: it is delivered to attached views and then dropped by afterApply,
      // so a view attached afterwards is not closed. If none is attached, it closes the next view
      // that attaches.
      CloseCommand command = new CloseCommand();
      viewCommands.beforeApply(command);
      if(hasNotView()) return;
      Iterator iterator = views.iterator();

      while(iterator.hasNext()) {
         TripExpenseView view = (TripExpenseView)iterator.next();
         view.close();
      }

      viewCommands.afterApply(command);
   }

   @Override
   public final void hideProgressForPossibleExpense() {
      // Show and hide of possible-expense progress are separate classes under
      // AddToEndSingleStrategy, so both can sit in the queue, and replay runs them in queue order.
      // For example, show then hide leaves progress hidden, while show, hide, show moves show to
      // the end.
      HideProgressForPossibleExpenseCommand command = new HideProgressForPossibleExpenseCommand();
      viewCommands.beforeApply(command);
      if(hasNotView()) return;
      Iterator iterator = views.iterator();

      while(iterator.hasNext()) {
         TripExpenseView view = (TripExpenseView)iterator.next();
         view.hideProgressForPossibleExpense();
      }

      viewCommands.afterApply(command);
   }

   @Override
   public final void showProgressForPossibleExpense() {
      ShowProgressForPossibleExpenseCommand command = new ShowProgressForPossibleExpenseCommand();
      viewCommands.beforeApply(command);
      if(hasNotView()) return;
      Iterator iterator = views.iterator();

      while(iterator.hasNext()) {
         TripExpenseView view = (TripExpenseView)iterator.next();
         view.showProgressForPossibleExpense();
      }

      viewCommands.afterApply(command);
   }

   @Override
   public final void setSumm(BigDecimal summ) {
      // setSumm is one-execution, so the sum is pushed once and is not replayed to a view attached
      // afterwards, unless it was called while none was attached.
      SetSummCommand command = new SetSummCommand(summ);
      viewCommands.beforeApply(command);
      if(hasNotView()) return;
      Iterator iterator = views.iterator();

      while(iterator.hasNext()) {
         TripExpenseView view = (TripExpenseView)iterator.next();
         view.setSumm(summ);
      }

      viewCommands.afterApply(command);
   }

   @Override
   public final void populateCurrency(Currency currency) {
      // Only the latest currency is stored for replay.
      PopulateCurrencyCommand command = new PopulateCurrencyCommand(currency);
      viewCommands.beforeApply(command);
      if(hasNotView()) return;
      Iterator iterator = views.iterator();

      while(iterator.hasNext()) {
         TripExpenseView view = (TripExpenseView)iterator.next();
         view.populateCurrency(currency);
      }

      viewCommands.afterApply(command);
   }

   @Override
   public final void hideProgress() {
      // Its command shares the "progress" tag with ShowProgressCommand, so it replaces a queued
      // show and replay leaves progress hidden.
      HideProgressCommand command = new HideProgressCommand();
      viewCommands.beforeApply(command);
      if(hasNotView()) return;
      Iterator iterator = views.iterator();

      while(iterator.hasNext()) {
         TripExpenseView view = (TripExpenseView)iterator.next();
         view.hideProgress();
      }

      viewCommands.afterApply(command);
   }

   @Override
   public final void setSummAndCurrencyEditEnabled(boolean enabled) {
      // The command's tag, "enableSummAndCurrencyEdit", differs from the method name. Replacement
      // by AddToEndSingleStrategy goes by class, so the last flag still wins.
      EnableSummAndCurrencyEditCommand command = new EnableSummAndCurrencyEditCommand(enabled);
      viewCommands.beforeApply(command);
      if(hasNotView()) return;
      Iterator iterator = views.iterator();

      while(iterator.hasNext()) {
         TripExpenseView view = (TripExpenseView)iterator.next();
         view.setSummAndCurrencyEditEnabled(enabled);
      }

      viewCommands.afterApply(command);
   }

   /**
    * Holds the expense reference as given, and replay passes the same object.
    */
   public final class PopulateDailyCommand extends ViewCommand {
      public final TripExpense expense;
   
      public PopulateDailyCommand(TripExpense expense) {
         super("populateDaily", AddToEndSingleStrategy.class);
         this.expense = expense;
      }
   
      @Override
      public final void apply(MvpView view) {
         ((TripExpenseView)view).populateDaily(expense);
      }
   }
   
   public final class PopulateDateCommand extends ViewCommand {
      @Override
      public final void apply(MvpView view) {
         ((TripExpenseView)view).populateDate();
      }
   
      public PopulateDateCommand() {
         super("populateDate", AddToEndSingleStrategy.class);
      }
   }
   
   public final class CloseCommand extends ViewCommand {
      @Override
      public final void apply(MvpView view) {
         ((TripExpenseView)view).close();
      }
   
      public CloseCommand() {
         super("close", OneExecutionStateStrategy.class);
      }
   }
   
   public final class PopulateCityCommand extends ViewCommand {
      public final TripCity city;
   
      public PopulateCityCommand(TripCity city) {
         super("populateCity", AddToEndSingleStrategy.class);
         this.city = city;
      }
   
      @Override
      public final void apply(MvpView view) {
         ((TripExpenseView)view).populateCity(city);
      }
   }
   
   /**
    * A later populateCurrency call drops this command from the queue.
    */
   public final class PopulateCurrencyCommand extends ViewCommand {
      public final Currency currency;
   
      public PopulateCurrencyCommand(Currency currency) {
         super("populateCurrency", AddToEndSingleStrategy.class);
         this.currency = currency;
      }
   
      @Override
      public final void apply(MvpView view) {
         ((TripExpenseView)view).populateCurrency(currency);
      }
   }
   
   /**
    * Stores the flag from setSummAndCurrencyEditEnabled, and apply calls that method with it.
    */
   public final class EnableSummAndCurrencyEditCommand extends ViewCommand {
      public final boolean enabled;
   
      public EnableSummAndCurrencyEditCommand(boolean enabled) {
         super("enableSummAndCurrencyEdit", AddToEndSingleStrategy.class);
         this.enabled = enabled;
      }
   
      @Override
      public final void apply(MvpView view) {
         ((TripExpenseView)view).setSummAndCurrencyEditEnabled(enabled);
      }
   }
   
   /**
    * The BigDecimal sum is kept as given, including null, and apply forwards the same instance.
    */
   public final class SetSummCommand extends ViewCommand {
      public final BigDecimal summ;
   
      public SetSummCommand(BigDecimal summ) {
         super("setSumm", OneExecutionStateStrategy.class);
         this.summ = summ;
      }
   
      @Override
      public final void apply(MvpView view) {
         ((TripExpenseView)view).setSumm(summ);
      }
   }
   
   /**
    * Tagged by method name; AddToEndSingleStrategy matches by class, so this command and
    * HideProgressForPossibleExpenseCommand never remove each other.
    */
   public final class ShowProgressForPossibleExpenseCommand extends ViewCommand {
      @Override
      public final void apply(MvpView view) {
         ((TripExpenseView)view).showProgressForPossibleExpense();
      }
   
      public ShowProgressForPossibleExpenseCommand() {
         super("showProgressForPossibleExpense", AddToEndSingleStrategy.class);
      }
   }
   
   public final class HideProgressForPossibleExpenseCommand extends ViewCommand {
      @Override
      public final void apply(MvpView view) {
         ((TripExpenseView)view).hideProgressForPossibleExpense();
      }
   
      public HideProgressForPossibleExpenseCommand() {
         super("hideProgressForPossibleExpense", AddToEndSingleStrategy.class);
      }
   }
   
   /**
    * Unlike the possible-expense progress commands, this uses the shared "progress" tag, so it
    * competes only with HideProgressCommand.
    */
   public final class ShowProgressCommand extends ViewCommand {
      @Override
      public final void apply(MvpView view) {
         ((TripExpenseView)view).showProgress();
      }
   
      public ShowProgressCommand() {
         super("progress", AddToEndSingleTagStrategy.class);
      }
   }
   
   /**
    * After show then hide, only this command remains under the "progress" tag.
    */
   public final class HideProgressCommand extends ViewCommand {
      @Override
      public final void apply(MvpView view) {
         ((TripExpenseView)view).hideProgress();
      }
   
      public HideProgressCommand() {
         super("progress", AddToEndSingleTagStrategy.class);
      }
   }
}
