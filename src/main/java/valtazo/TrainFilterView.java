/*
 * Moxy view for a train ticket filter screen, with progress display, filter population and
 * closing.
 */
package valtazo;

import app.error.ProgressView2;

import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

import ru.cybenia.app.domain.model.variant.train.TrainTicketFilter;

public interface TrainFilterView extends ProgressView2 {

  /**
   * One-execution command: it is delivered once and not replayed when a view reattaches.
   */
  @OneExecution
  void finish();

  /**
   * Only the latest filter is kept for replay.
   */
  @AddToEndSingle
  void populateFiltering(TrainTicketFilter filter);

}
