/*
 * Defines the transfer screen's view calls and, through Moxy annotations, how each call is kept
 * for views that attach later: some run once, some share a progress tag, and one keeps only the
 * latest transfer service.
 */
package app.presentation.transfer;

import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.StateStrategyType;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

import app.error.ProgressView2;

import ru.cybenia.app.domain.model.service.transfer.TransferService;

public interface TransferView extends ProgressView2 {
   /**
    * OneExecution delivers each openPdf call once, so views that attach afterwards do not receive it
    * again.
    */
   @OneExecution
   void openPdf(String url);

   @OneExecution
   void showAutoCancelSuccessProgress();

   /**
    * hideProgress2, showMainProgress and hideMainProgress share the "progress" tag, so only the
    * last of them is replayed.
    */
   @StateStrategyType(
      tag = "progress",
      value = AddToEndSingleTagStrategy.class
   )
   void hideProgress2();

   @StateStrategyType(
      tag = "progress",
      value = AddToEndSingleTagStrategy.class
   )
   void showMainProgress();

   @StateStrategyType(
      tag = "progress",
      value = AddToEndSingleTagStrategy.class
   )
   void hideMainProgress();

   @AddToEndSingle
   void populateTransferService(TransferService service);
}
