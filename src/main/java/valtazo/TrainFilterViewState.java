/*
 * Moxy view state for TrainFilterView. Each method builds a command, records it with beforeApply,
 * forwards the call to every attached view and then calls afterApply. With no view attached, the
 * command stays queued and its strategy decides how it is replayed later. Progress uses one
 * command type for both show and hide.
 */
package valtazo;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.cybenia.app.domain.model.variant.train.TrainTicketFilter;

public final class TrainFilterViewState extends MvpViewState<TrainFilterView> implements TrainFilterView {

  @Override public final void finish() {
    FinishCommand _finishCommand = new FinishCommand();
    // beforeApply queues the command, so a finish issued while no view is attached still reaches
    // the next view.
    viewCommands.beforeApply(_finishCommand);

    if (hasNotView()) return;

    for (TrainFilterView view : views) {
      view.finish();
    }

    // afterApply lets OneExecutionStateStrategy drop the command once views have received it, so
    // finish is not run again on reattach.
    viewCommands.afterApply(_finishCommand);
  }

  @Override public final void populateFiltering(TrainTicketFilter filter) {
    PopulateFilteringCommand _populateFilteringCommand = new PopulateFilteringCommand(filter);
    // Each new filter replaces any earlier populateFiltering command in the queue.
    viewCommands.beforeApply(_populateFilteringCommand);

    if (hasNotView()) return;

    for (TrainFilterView view : views) {
      view.populateFiltering(filter);
    }

    viewCommands.afterApply(_populateFilteringCommand);
  }

  public final class PopulateFilteringCommand extends ViewCommand<TrainFilterView> {
    public final TrainTicketFilter filter;

    public PopulateFilteringCommand(TrainTicketFilter filter) {
      super("populateFiltering", AddToEndSingleStrategy.class);
      this.filter  = filter;
    }

    @Override public final void apply(TrainFilterView view) {
      view.populateFiltering(filter);
    }
  }

  public final class FinishCommand extends ViewCommand<TrainFilterView> {
    public FinishCommand() {
      // The strategy class given here is what limits finish to one delivery.
      super("finish", OneExecutionStateStrategy.class);
    }

    @Override public final void apply(TrainFilterView view) {
      view.finish();
    }
  }


  @Override public final void showProgress() {
    // The show flag lets one command class stand for both calls when it is replayed.
    ProgressCommand command = new ProgressCommand(true);
    viewCommands.beforeApply(command);
    if (hasNotView()) return;
    for (TrainFilterView view : views) {
      view.showProgress();
    }
    viewCommands.afterApply(command);
  }

  @Override public final void hideProgress() {
    ProgressCommand command = new ProgressCommand(false);
    viewCommands.beforeApply(command);
    if (hasNotView()) return;
    for (TrainFilterView view : views) {
      view.hideProgress();
    }
    viewCommands.afterApply(command);
  }

  /** Show and hide share the tag "progress", so only the latest is replayed. */
  public final class ProgressCommand extends ViewCommand<TrainFilterView> {
    public final boolean show;

    ProgressCommand(boolean show) {
      // The tag "progress" is shared by both states, so a later hide replaces an earlier show in
      // the queue.
      super("progress", AddToEndSingleTagStrategy.class);
      this.show = show;
    }

    @Override public final void apply(TrainFilterView view) {
      // On replay the flag picks which of the two view methods to call.
      if (show) view.showProgress(); else view.hideProgress();
    }
  }
}
