/*
 * Moxy view that shows a dialog from a caption, a message and a replace flag.
 */
package dialogview;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;

public interface DialogView extends MvpView {

  @AddToEndSingle
  void populateDialog(String caption, String message, boolean replace);

}
