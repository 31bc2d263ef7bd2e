/*
 * Moxy view contract for the expense report screen, built on ProgressView2. Content and
 * button-state methods use AddToEndSingle, so their latest value is restored to a re-attached
 * view. Dialogs, file opening and the separate trip, file and acceptation progress signals use
 * OneExecution: each is delivered once and then dropped.
 */
package app.currencylist;

import java.util.List;

import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

import app.error.ProgressView2;
import app.trip.ExportFormat;

import ru.cybenia.app.domain.model.TripExpense;
import ru.cybenia.app.domain.model.auth.LoginState;
import ru.cybenia.app.domain.model.service.CommonService;
import ru.cybenia.app.domain.model.allevo.AcceptationScheme;
import ru.cybenia.app.domain.model.allevo.AcceptationState;

public interface ExpenseReportView extends ProgressView2 {
   @AddToEndSingle
   void showFinishExpenseReportButton(Boolean finishButtonVisible);

   @AddToEndSingle
   void populateExpenses(List<TripExpense> expenses);

   @OneExecution
   void openFile(String fileName, ExportFormat file);

   @OneExecution
   void hideTripProgress();

   @AddToEndSingle
   void enableDownloadButton(boolean enable);

   @OneExecution
   void showAcceptationProgress();

   @OneExecution
   void showFileProgress();

   @OneExecution
   void openEditExpenseDialog(int index, TripExpense expense);

   @OneExecution
   void showTripProgress();

   @AddToEndSingle
   void populateServices(List<? extends CommonService> services);

   @OneExecution
   void hideFileProgress();

   @OneExecution
   void hideAcceptationProgress(boolean successful);

   /**
    * All six acceptation values travel in one call, so a single stored command restores the whole
    * acceptation block at once.
    */
   @AddToEndSingle
   void populateTripAcceptation(AcceptationState acceptationState, List<AcceptationScheme> acceptationSchemes, LoginState user, boolean enable, String id,
         long createTime);

   @AddToEndSingle
   void populateAcceptationComment(String comment, String commentAuthor);
}
