/*
 * Moxy view state for ExpenseReportView. Each method wraps its arguments in a ViewCommand, files
 * it in the shared viewCommands queue by the command's strategy, and then passes the call to each
 * attached view. Content and button commands use AddToEndSingleStrategy, so only the newest of
 * each command class survives. The general showProgress and hideProgress commands share the
 * "progress" tag and replace each other. Trip, file and acceptation progress, the edit dialog and
 * file opening are one-execution and leave the queue once delivered. While no view is attached,
 * calls are only queued and are replayed on the next attach.
 */
package app.currencylist;

import java.util.Iterator;
import java.util.List;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import app.trip.ExportFormat;

import ru.cybenia.app.domain.model.TripExpense;
import ru.cybenia.app.domain.model.auth.LoginState;
import ru.cybenia.app.domain.model.service.CommonService;
import ru.cybenia.app.domain.model.allevo.AcceptationScheme;
import ru.cybenia.app.domain.model.allevo.AcceptationState;

public final class ExpenseReportViewState extends MvpViewState<ExpenseReportView> implements ExpenseReportView {
   @Override
   public final void showFinishExpenseReportButton(Boolean finishButtonVisible) {
      // The boxed Boolean is stored as given, so a null reaches the view unchanged, both now and
      // on replay.
      ShowFinishExpenseReportButtonCommand command = new ShowFinishExpenseReportButtonCommand(finishButtonVisible);
      // beforeApply runs first, so the call is recorded whether or not a view is present. For this
      // AddToEndSingle command it also removes any older ShowFinishExpenseReportButtonCommand; for
      // example, true then false leaves only false.
      viewCommands.beforeApply(command);
      // With no view attached, the method stops before afterApply and leaves the command in the
      // queue for the next view.
      if(hasNotView()) return;
      Iterator iterator = views.iterator();

      while(iterator.hasNext()) {
         ExpenseReportView view = (ExpenseReportView)iterator.next();
         view.showFinishExpenseReportButton(finishButtonVisible);
      }

      // For AddToEndSingle commands afterApply leaves the queue unchanged, so the latest value
      // stays available for replay.
      viewCommands.afterApply(command);
   }

   @Override
   public final void populateExpenses(List<TripExpense> expenses) {
      // The list reference is stored, not copied, so a replay shows whatever the list holds at
      // replay time.
      PopulateExpensesCommand command = new PopulateExpensesCommand(expenses);
      viewCommands.beforeApply(command);
      if(hasNotView()) return;
      Iterator iterator = views.iterator();

      while(iterator.hasNext()) {
         ExpenseReportView view = (ExpenseReportView)iterator.next();
         view.populateExpenses(expenses);
      }

      viewCommands.afterApply(command);
   }

   @Override
   public final void openFile(String fileName, ExportFormat file) {
      // OpenFileCommand is one-execution. If a view is attached, the file opens now and afterApply
      // drops the command. If none is attached, the early return keeps it, so the file opens once
      // on the next attach.
      OpenFileCommand command = new OpenFileCommand(fileName, file);
      viewCommands.beforeApply(command);
      if(hasNotView()) return;
      Iterator iterator = views.iterator();

      while(iterator.hasNext()) {
         ExpenseReportView view = (ExpenseReportView)iterator.next();
         view.openFile(fileName, file);
      }

      viewCommands.afterApply(command);
   }

   @Override
   public final void hideTripProgress() {
      // HideTripProgressCommand and ShowTripProgressCommand are separate one-execution commands,
      // so neither replaces the other. If both are called while detached, show and then hide are
      // replayed in call order.
      HideTripProgressCommand command = new HideTripProgressCommand();
      viewCommands.beforeApply(command);
      if(hasNotView()) return;
      Iterator iterator = views.iterator();

      while(iterator.hasNext()) {
         ExpenseReportView view = (ExpenseReportView)iterator.next();
         view.hideTripProgress();
      }

      viewCommands.afterApply(command);
   }

   @Override
   public final void showProgress() {
      // showProgress and hideProgress come through ProgressView2, and their commands share the
      // "progress" tag. Whichever was called last is the only one replayed; for example, show,
      // hide, show replays a single show.
      ShowProgressCommand command = new ShowProgressCommand();
      viewCommands.beforeApply(command);
      if(hasNotView()) return;
      Iterator iterator = views.iterator();

      while(iterator.hasNext()) {
         ExpenseReportView view = (ExpenseReportView)iterator.next();
         view.showProgress();
      }

      viewCommands.afterApply(command);
   }

   @Override
   public final void enableDownloadButton(boolean enable) {
      // Repeated calls leave one EnableDownloadButtonCommand, holding the last flag.
      EnableDownloadButtonCommand command = new EnableDownloadButtonCommand(enable);
      viewCommands.beforeApply(command);
      if(hasNotView()) return;
      Iterator iterator = views.iterator();

      while(iterator.hasNext()) {
         ExpenseReportView view = (ExpenseReportView)iterator.next();
         view.enableDownloadButton(enable);
      }

      viewCommands.afterApply(command);
   }

   @Override
   public final void showAcceptationProgress() {
      // Once delivered, acceptation progress is not kept for replay, so a view attached after
      // delivery starts without it.
      ShowAcceptationProgressCommand command = new ShowAcceptationProgressCommand();
      viewCommands.beforeApply(command);
      if(hasNotView()) return;
      Iterator iterator = views.iterator();

      while(iterator.hasNext()) {
         ExpenseReportView view = (ExpenseReportView)iterator.next();
         view.showAcceptationProgress();
      }

      viewCommands.afterApply(command);
   }

   @Override
   public final void showFileProgress() {
      // File progress show and hide follow the same one-execution rule as trip progress.
      ShowFileProgressCommand command = new ShowFileProgressCommand();
      viewCommands.beforeApply(command);
      if(hasNotView()) return;
      Iterator iterator = views.iterator();

      while(iterator.hasNext()) {
         ExpenseReportView view = (ExpenseReportView)iterator.next();
         view.showFileProgress();
      }

      viewCommands.afterApply(command);
   }

   @Override
   public final void openEditExpenseDialog(int index, TripExpense expense) {
      // The index is stored in the command's position field. The dialog opens once and the command
      // is dropped after delivery, so a view attached later does not open it again.
      OpenEditExpenseDialogCommand command = new OpenEditExpenseDialogCommand(index, expense);
      viewCommands.beforeApply(command);
      if(hasNotView()) return;
      Iterator iterator = views.iterator();

      while(iterator.hasNext()) {
         ExpenseReportView view = (ExpenseReportView)iterator.next();
         view.openEditExpenseDialog(index, expense);
      }

      viewCommands.afterApply(command);
   }

   /**
    * If called while detached, the command waits in the queue and runs once on attach. If called
    * while attached, it runs at once and is removed.
    */
   @Override
   public final void showTripProgress() {
      ShowTripProgressCommand command = new ShowTripProgressCommand();
      viewCommands.beforeApply(command);
      if(hasNotView()) return;
      Iterator iterator = views.iterator();

      while(iterator.hasNext()) {
         ExpenseReportView view = (ExpenseReportView)iterator.next();
         view.showTripProgress();
      }

      viewCommands.afterApply(command);
   }

   @Override
   public final void populateServices(List<? extends CommonService> services) {
      // The wildcard list is kept as given, and replay passes the same list object.
      PopulateServicesCommand command = new PopulateServicesCommand(services);
      viewCommands.beforeApply(command);
      if(hasNotView()) return;
      Iterator iterator = views.iterator();

      while(iterator.hasNext()) {
         ExpenseReportView view = (ExpenseReportView)iterator.next();
         view.populateServices(services);
      }

      viewCommands.afterApply(command);
   }

   @Override
   public final void hideFileProgress() {
      // If hide is called while no view is attached and a show was queued earlier, both stay
      // queued and replay in order. The view then ends with file progress hidden.
      HideFileProgressCommand command = new HideFileProgressCommand();
      viewCommands.beforeApply(command);
      if(hasNotView()) return;
      Iterator iterator = views.iterator();

      while(iterator.hasNext()) {
         ExpenseReportView view = (ExpenseReportView)iterator.next();
         view.hideFileProgress();
      }

      viewCommands.afterApply(command);
   }

   @Override
   public final void hideAcceptationProgress(boolean successful) {
      // The success flag travels inside the one-execution command, so a view that attaches late
      // still receives the value the presenter passed.
      HideAcceptationProgressCommand command = new HideAcceptationProgressCommand(successful);
      viewCommands.beforeApply(command);
      if(hasNotView()) return;
      Iterator iterator = views.iterator();

      while(iterator.hasNext()) {
         ExpenseReportView view = (ExpenseReportView)iterator.next();
         view.hideAcceptationProgress(successful);
      }

      viewCommands.afterApply(command);
   }

   @Override
   public final void populateTripAcceptation(AcceptationState acceptationState, List<AcceptationScheme> acceptationSchemes, LoginState user, boolean enable,
         String id, long createTime) {
      // All six arguments are captured together. A new call replaces the whole stored command, not
      // single fields.
      PopulateTripAcceptationCommand command = new PopulateTripAcceptationCommand(acceptationState, acceptationSchemes, user, enable, id, createTime);
      viewCommands.beforeApply(command);
      if(hasNotView()) return;
      Iterator iterator = views.iterator();

      while(iterator.hasNext()) {
         ExpenseReportView view = (ExpenseReportView)iterator.next();
         view.populateTripAcceptation(acceptationState, acceptationSchemes, user, enable, id, createTime);
      }

      viewCommands.afterApply(command);
   }

   @Override
   public final void populateAcceptationComment(String comment, String commentAuthor) {
      // Comment and author are kept as a pair, so the latest call restores both.
      PopulateAcceptationCommentCommand command = new PopulateAcceptationCommentCommand(comment, commentAuthor);
      viewCommands.beforeApply(command);
      if(hasNotView()) return;
      Iterator iterator = views.iterator();

      while(iterator.hasNext()) {
         ExpenseReportView view = (ExpenseReportView)iterator.next();
         view.populateAcceptationComment(comment, commentAuthor);
      }

      viewCommands.afterApply(command);
   }

   @Override
   public final void hideProgress() {
      // HideProgressCommand carries the same "progress" tag as ShowProgressCommand. Queuing it
      // removes a pending show, so a re-attached view is not shown progress again.
      HideProgressCommand command = new HideProgressCommand();
      viewCommands.beforeApply(command);
      if(hasNotView()) return;
      Iterator iterator = views.iterator();

      while(iterator.hasNext()) {
         ExpenseReportView view = (ExpenseReportView)iterator.next();
         view.hideProgress();
      }

      viewCommands.afterApply(command);
   }

   /**
    * Command for openEditExpenseDialog; its position field holds the index argument.
    */
   public final class OpenEditExpenseDialogCommand extends ViewCommand {
      public final int position;
      public final TripExpense expense;
   
      public OpenEditExpenseDialogCommand(int position, TripExpense expense) {
         super("openEditExpenseDialog", OneExecutionStateStrategy.class);
         this.position = position;
         this.expense = expense;
      }
   
      @Override
      public final void apply(MvpView view) {
         ((ExpenseReportView)view).openEditExpenseDialog(position, expense);
      }
   }
   
   public final class PopulateExpensesCommand extends ViewCommand {
      public final List<TripExpense> expenses;
   
      public PopulateExpensesCommand(List<TripExpense> expenses) {
         super("populateExpenses", AddToEndSingleStrategy.class);
         this.expenses = expenses;
      }
   
      @Override
      public final void apply(MvpView view) {
         ((ExpenseReportView)view).populateExpenses(expenses);
      }
   }
   
   /**
    * A later populateServices call removes this command from the queue before adding its own.
    */
   public final class PopulateServicesCommand extends ViewCommand {
      public final List<? extends CommonService> services;
   
      public PopulateServicesCommand(List<? extends CommonService> services) {
         super("populateServices", AddToEndSingleStrategy.class);
         this.services = services;
      }
   
      @Override
      public final void apply(MvpView view) {
         ((ExpenseReportView)view).populateServices(services);
      }
   }
   
   /**
    * Holds one snapshot of the acceptation arguments, and apply passes them back in the same
    * order.
    */
   public final class PopulateTripAcceptationCommand extends ViewCommand {
      public final AcceptationState acceptationState;
      public final List<AcceptationScheme> acceptationSchemes;
      public final LoginState user;
      public final boolean enable;
      public final String id;
      public final long createTime;
   
      public PopulateTripAcceptationCommand(AcceptationState acceptationState, List<AcceptationScheme> acceptationSchemes, LoginState user, boolean enable, String id, long createTime) {
         // Matching is by command class, so any earlier PopulateTripAcceptationCommand is removed
         // whatever its arguments were.
         super("populateTripAcceptation", AddToEndSingleStrategy.class);
         this.acceptationState = acceptationState;
         this.acceptationSchemes = acceptationSchemes;
         this.user = user;
         this.enable = enable;
         this.id = id;
         this.createTime = createTime;
      }
   
      @Override
      public final void apply(MvpView view) {
         ((ExpenseReportView)view).populateTripAcceptation(acceptationState, acceptationSchemes, user, enable, id, createTime);
      }
   }
   
   public final class PopulateAcceptationCommentCommand extends ViewCommand {
      public final String comment;
      public final String commentAuthor;
   
      public PopulateAcceptationCommentCommand(String comment, String commentAuthor) {
         super("populateAcceptationComment", AddToEndSingleStrategy.class);
         this.comment = comment;
         this.commentAuthor = commentAuthor;
      }
   
      @Override
      public final void apply(MvpView view) {
         ((ExpenseReportView)view).populateAcceptationComment(comment, commentAuthor);
      }
   }
   
   /**
    * Show and hide of trip progress are distinct classes, so the one-execution strategy keeps each
    * until it is delivered.
    */
   public final class ShowTripProgressCommand extends ViewCommand {
      @Override
      public final void apply(MvpView view) {
         ((ExpenseReportView)view).showTripProgress();
      }
   
      public ShowTripProgressCommand() {
         super("showTripProgress", OneExecutionStateStrategy.class);
      }
   }
   
   public final class HideTripProgressCommand extends ViewCommand {
      @Override
      public final void apply(MvpView view) {
         ((ExpenseReportView)view).hideTripProgress();
      }
   
      public HideTripProgressCommand() {
         super("hideTripProgress", OneExecutionStateStrategy.class);
      }
   }
   
   public final class ShowFileProgressCommand extends ViewCommand {
      @Override
      public final void apply(MvpView view) {
         ((ExpenseReportView)view).showFileProgress();
      }
   
      public ShowFileProgressCommand() {
         super("showFileProgress", OneExecutionStateStrategy.class);
      }
   }
   
   public final class HideFileProgressCommand extends ViewCommand {
      @Override
      public final void apply(MvpView view) {
         ((ExpenseReportView)view).hideFileProgress();
      }
   
      public HideFileProgressCommand() {
         super("hideFileProgress", OneExecutionStateStrategy.class);
      }
   }
   
   /**
    * Each call is delivered once. A second call while detached queues a second instance, because
    * this strategy does not remove earlier ones.
    */
   public final class ShowAcceptationProgressCommand extends ViewCommand {
      @Override
      public final void apply(MvpView view) {
         ((ExpenseReportView)view).showAcceptationProgress();
      }
   
      public ShowAcceptationProgressCommand() {
         super("showAcceptationProgress", OneExecutionStateStrategy.class);
      }
   }
   
   /**
    * This is the only progress-hiding command that carries data; apply forwards the stored flag.
    */
   public final class HideAcceptationProgressCommand extends ViewCommand {
      public final boolean successful;
   
      public HideAcceptationProgressCommand(boolean successful) {
         super("hideAcceptationProgress", OneExecutionStateStrategy.class);
         this.successful = successful;
      }
   
      @Override
      public final void apply(MvpView view) {
         ((ExpenseReportView)view).hideAcceptationProgress(successful);
      }
   }
   
   /**
    * The file field holds the ExportFormat, not a file handle; fileName comes with it.
    */
   public final class OpenFileCommand extends ViewCommand {
      public final String fileName;
      public final ExportFormat file;
   
      public OpenFileCommand(String fileName, ExportFormat file) {
         super("openFile", OneExecutionStateStrategy.class);
         this.fileName = fileName;
         this.file = file;
      }
   
      @Override
      public final void apply(MvpView view) {
         ((ExpenseReportView)view).openFile(fileName, file);
      }
   }
   
   /**
    * Replay delivers only the flag from the last enableDownloadButton call; for example, false
    * after true replays false.
    */
   public final class EnableDownloadButtonCommand extends ViewCommand {
      public final boolean enable;
   
      public EnableDownloadButtonCommand(boolean enable) {
         super("enableDownloadButton", AddToEndSingleStrategy.class);
         this.enable = enable;
      }
   
      @Override
      public final void apply(MvpView view) {
         ((ExpenseReportView)view).enableDownloadButton(enable);
      }
   }
   
   /**
    * The boxed Boolean field may hold null, and apply passes it through without unboxing.
    */
   public final class ShowFinishExpenseReportButtonCommand extends ViewCommand {
      public final Boolean finishButtonVisible;
   
      public ShowFinishExpenseReportButtonCommand(Boolean finishButtonVisible) {
         super("showFinishExpenseReportButton", AddToEndSingleStrategy.class);
         this.finishButtonVisible = finishButtonVisible;
      }
   
      @Override
      public final void apply(MvpView view) {
         ((ExpenseReportView)view).showFinishExpenseReportButton(finishButtonVisible);
      }
   }
   
   /**
    * Using the tag "progress" rather than the method name lets this command and
    * HideProgressCommand replace each other under AddToEndSingleTagStrategy.
    */
   public final class ShowProgressCommand extends ViewCommand {
      @Override
      public final void apply(MvpView view) {
         ((ExpenseReportView)view).showProgress();
      }
   
      public ShowProgressCommand() {
         super("progress", AddToEndSingleTagStrategy.class);
      }
   }
   
   /**
    * Shares the "progress" tag with ShowProgressCommand, so after show then hide the queue holds
    * only this command.
    */
   public final class HideProgressCommand extends ViewCommand {
      @Override
      public final void apply(MvpView view) {
         ((ExpenseReportView)view).hideProgress();
      }
   
      public HideProgressCommand() {
         super("progress", AddToEndSingleTagStrategy.class);
      }
   }
}
