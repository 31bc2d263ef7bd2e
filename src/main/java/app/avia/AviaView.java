/*
 * Declares what a presenter can ask of the avia screen, beyond ProgressView2. The Moxy strategy
 * annotations decide whether a view state keeps a call for views that attach later or runs it only
 * once.
 */
package app.avia;

import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.StateStrategyType;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

import app.error.ProgressView2;

import ru.cybenia.app.domain.model.service.avia.GarvaLin;

public interface AviaView extends ProgressView2 {

  @AddToEndSingle
  void populateGarvaLin(GarvaLin garvaLin);

  @OneExecution
  void openPdf(String urlPDF);

  @OneExecution
  void showAutoCancelSuccessProgress();

  @OneExecution
  void openDialog(long chatId);

  /**
   * showLoading, hideProgress4 and showProgress4 share the progress tag, so a new one replaces
   * whichever of them was queued.
   */
  @StateStrategyType(
      value = AddToEndSingleTagStrategy.class,
      tag = "progress"
  )
  void showLoading();


  @OneExecution
  void showAviaTrackSubscribeProgress();


  @StateStrategyType(
      value = AddToEndSingleTagStrategy.class,
      tag = "progress"
  )
  void hideProgress4();


  @StateStrategyType(
      value = AddToEndSingleTagStrategy.class,
      tag = "progress"
  )
  void showProgress4();

  @OneExecution
  void openZip(String urlZip);

  @OneExecution
  void showDownloadTicketsProgress();

}
