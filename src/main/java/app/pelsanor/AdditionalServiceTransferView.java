/*
 * Declares a Moxy view whose single call is kept and replayed on reattach.
 */
package app.pelsanor;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;

public interface AdditionalServiceTransferView extends MvpView {
    @AddToEndSingle
    void populateDestinations();
}
