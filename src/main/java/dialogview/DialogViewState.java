/*
 * Moxy view state for DialogView. populateDialog wraps its arguments in a command, records it in
 * the command queue and forwards the call to every attached view. PopulateDialogCommand replays
 * the same call on views that attach later.
 */
package dialogview;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public final class DialogViewState extends MvpViewState<DialogView> implements DialogView {

  @Override
  public final void populateDialog(String caption, String message, boolean replace) {

    PopulateDialogCommand _populateDialogCommand = new PopulateDialogCommand(caption, message, replace);
    // beforeApply adds the command to the queue under its strategy. AddToEndSingleStrategy keeps
    // only the newest populateDialog, so a view that reattaches gets only the latest dialog
    // contents.
    viewCommands.beforeApply(_populateDialogCommand);

    // With no view attached the command stays queued and is applied when a view attaches.
    if (hasNotView()) return;

    for (DialogView view : views) {
      view.populateDialog(caption, message, replace);
    }

    viewCommands.afterApply(_populateDialogCommand);
  }

  public final class PopulateDialogCommand extends ViewCommand<DialogView> {

    public final String caption;

    public final String message;

    public final boolean replace;

    public PopulateDialogCommand(String caption, String message, boolean replace) {
      // The name "populateDialog" and the strategy class decide how the queue treats this command.
      super("populateDialog", AddToEndSingleStrategy.class);
      this.caption     = caption;
      this.message     = message;
      this.replace     = replace;
    }

    @Override public final void apply(DialogView view) {
      view.populateDialog(caption, message, replace);
    }
  }

}
